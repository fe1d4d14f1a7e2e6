/*
 * Derives the SDK-facing state from an applicant's review status and its documents. The review
 * status selects a branch: Init and the queued-like statuses also inspect documents, while
 * Completed consults the approval flags. The result may be null, both for Unknown and for a
 * Completed status that none of the three flags matches.
 */
package com.ixrevan.sns.internal.core.data.model;

import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.common.CommonUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class SdkStateResolver {
    public static final SNSSDKState resolveState(@NotNull ApplicantStatus status, @NotNull List<Document> documents) {
        SNSSDKState state = null;
        ReviewStatusType reviewStatus = status.getReviewStatus();
        // Any review status not listed below throws NoWhenBranchMatchedException, so a new enum
        // value needs a case here.
        switch (reviewStatus) {
            case Init:
                // Init with an empty list is reported as ApplicantMisconfigured before any other
                // check.
                if (documents.isEmpty()) {
                    state = SNSSDKState.Failed.ApplicantMisconfigured.INSTANCE;
                    break;
                }
                if (!documents.isEmpty()) {
                    // Scans for the first document that has a result. If none has one, the loop
                    // ends and the state is Initial; for example, two documents that both lack
                    // results give Initial.
                    Iterator it = documents.iterator();
                    while (it.hasNext()) {
                        if (((Document) it.next()).getResult() == null) {
                            continue;
                        }
                        answers: {
                            // This is reached only after a document with a result was found, so
                            // hasResult always turns true and the answer check below always runs.
                            if (!documents.isEmpty()) {
                                Iterator it2 = documents.iterator();
                                boolean hasResult = false;
                                while (it2.hasNext()) {
                                    if (((Document) it2.next()).getResult() != null) {
                                        hasResult = true;
                                        break;
                                    }
                                }
                                if (!hasResult) {
                                    break answers;
                                }
                                if (!documents.isEmpty()) {
                                    // A document without a review answer leaves the applicant incomplete.
                                    Iterator it3 = documents.iterator();
                                    // A document with no result also has no answer, so any
                                    // document lacking a result makes this Incomplete. Example:
                                    // one answered document and one with no result give
                                    // Incomplete.
                                    while (it3.hasNext()) {
                                        Document.DocumentResult result = ((Document) it3.next()).getResult();
                                        Document.DocumentResult.ReviewResult reviewResult;
                                        ReviewAnswerType answer;
                                        if (result != null && (reviewResult = result.getReviewResult()) != null) {
                                            answer = reviewResult.getReviewAnswer();
                                        } else {
                                            answer = null;
                                        }
                                        if (answer == null) {
                                            return SNSSDKState.Incomplete.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                        // By this point every document carries a result with an answer, so the
                        // state becomes Pending even though the review is still at Init.
                        if (!documents.isEmpty()) {
                            Iterator it4 = documents.iterator();
                            while (it4.hasNext()) {
                                if (((Document) it4.next()).getResult() == null) {
                                    return state;
                                }
                            }
                        }
                        return SNSSDKState.Pending.INSTANCE;
                    }
                }
                state = SNSSDKState.Initial.INSTANCE;
                break;
            case Queued:
            case Pending:
            case Prechecked:
                state = SNSSDKState.Pending.INSTANCE;
                // While the review is reprocessing, Pending drops to Incomplete as soon as one
                // document kept by CommonUtils.filterDocuments is not submitted. An empty filtered
                // list stays Pending.
                if (status.getReview().isReprocessing()) {
                    List<Document> filteredDocuments = CommonUtils.filterDocuments(documents, status);
                    if (!(filteredDocuments instanceof Collection) || !filteredDocuments.isEmpty()) {
                        Iterator it5 = filteredDocuments.iterator();
                        while (it5.hasNext()) {
                            if (!((Document) it5.next()).isSubmitted()) {
                                state = SNSSDKState.Incomplete.INSTANCE;
                                break;
                            }
                        }
                    }
                }
                break;
            case Completed:
                // The first true flag in this order wins. If none is true, the state stays null.
                if (status.isApproved()) {
                    state = SNSSDKState.Approved.INSTANCE;
                } else if (status.isFinallyRejected()) {
                    state = SNSSDKState.FinallyRejected.INSTANCE;
                } else if (status.isTemporarilyDeclined()) {
                    state = SNSSDKState.TemporarilyDeclined.INSTANCE;
                }
                break;
            case Unknown:
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return state;
    }
}
