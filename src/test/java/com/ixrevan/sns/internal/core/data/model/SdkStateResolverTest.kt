/*
 * Tests how SdkStateResolver maps an applicant's review status and document list to an
 * SNSSDKState. Under Init the result depends on the documents' answers. The in-review states give
 * Pending unless a reprocessing review lacks a needed document. Completed depends on the answer
 * and the reject type, and some inputs give no state at all.
 */
package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.internal.core.data.model.ReviewAnswerType.Green
import com.ixrevan.sns.internal.core.data.model.ReviewAnswerType.Red
import com.ixrevan.sns.internal.core.data.model.ReviewStatusType.Completed
import com.ixrevan.sns.internal.core.data.model.ReviewStatusType.Init
import com.ixrevan.sns.internal.core.data.model.ReviewStatusType.Prechecked
import com.ixrevan.sns.internal.core.data.model.ReviewStatusType.Queued
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SdkStateResolverTest {
    /**
     * Builds a PASSPORT document. With hasResult false it has no result at all; with answer null
     * and a result, the result's review answer is null.
     */
    private fun doc(answer: ReviewAnswerType?, hasResult: Boolean = true, submitted: Boolean = true) = Document(
        "PASSPORT",
        if (hasResult) Document.DocumentResult(Document.DocumentResult.ReviewResult(answer)) else null,
        submitted,
    )

    /**
     * Wraps the status and review into an ApplicantStatus and passes the documents on as a list.
     */
    private fun resolve(
        status: ReviewStatusType,
        vararg docs: Document,
        review: ApplicantStatus.Review = ApplicantStatus.Review(),
    ) = SdkStateResolver.resolveState(ApplicantStatus(status, review), docs.toList())

    @Test
    fun initFollowsTheDocuments() {
        // Under Init, no documents means a misconfigured applicant.
        assertEquals(SNSSDKState.Failed.ApplicantMisconfigured, resolve(Init))
        assertEquals(SNSSDKState.Initial, resolve(Init, doc(null, hasResult = false)))
        assertEquals(SNSSDKState.Incomplete, resolve(Init, doc(Green), doc(null, hasResult = false)))
        // A result without an answer counts like a missing one, so any unanswered document keeps
        // Init incomplete; with every document answered, even with one Red, the state is Pending.
        assertEquals(SNSSDKState.Incomplete, resolve(Init, doc(null), doc(Green)))
        assertEquals(SNSSDKState.Pending, resolve(Init, doc(Green), doc(Red)))
    }

    @Test
    fun inReviewIsPendingUnlessReprocessingLacksADocument() {
        for (status in listOf(Queued, ReviewStatusType.Pending, Prechecked)) {
            assertEquals(SNSSDKState.Pending, resolve(status, doc(null, submitted = false)))
        }
        val reprocessing = ApplicantStatus.Review(isReprocessing = true)
        assertEquals(SNSSDKState.Incomplete, resolve(Queued, doc(Green), doc(Red, submitted = false), review = reprocessing))
        // An approved document needn't come again.
        assertEquals(SNSSDKState.Pending, resolve(Queued, doc(Green, submitted = false), doc(Red), review = reprocessing))
    }

    @Test
    fun completedFollowsTheAnswer() {
        fun completed(answer: ReviewAnswerType?, reject: ApplicantStatus.RejectType? = null) =
            resolve(Completed, doc(answer), review = ApplicantStatus.Review(reviewAnswer = answer, rejectType = reject))
        assertEquals(SNSSDKState.Approved, completed(Green))
        assertEquals(SNSSDKState.FinallyRejected, completed(Red, ApplicantStatus.RejectType.Final))
        assertEquals(SNSSDKState.TemporarilyDeclined, completed(Red, ApplicantStatus.RejectType.Retry))
        // Red without a reject type, and an Unknown status, both resolve to null.
        assertNull(completed(Red))
        assertNull(resolve(ReviewStatusType.Unknown, doc(Green)))
    }
}
