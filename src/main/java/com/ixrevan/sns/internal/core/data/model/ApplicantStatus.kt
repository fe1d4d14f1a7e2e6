/*
 * Models an applicant's review status and answer; the getters derive approval from a Green answer,
 * and final or temporary rejection from a Red one.
 */
package com.ixrevan.sns.internal.core.data.model

/**
 * The applicant's review: where it stands and, once completed, its answer.
 */
data class ApplicantStatus(
    val reviewStatus: ReviewStatusType,
    val review: Review = Review(),
) {
    data class Review(
        val isReprocessing: Boolean = false,
        val reviewAnswer: ReviewAnswerType? = null,
        val rejectType: RejectType? = null,
    )

    enum class RejectType {
        Final,
        Retry,
    }

    val isApproved: Boolean
        get() = review.reviewAnswer == ReviewAnswerType.Green

    /**
     * A Red answer whose reject type is null is neither finally rejected nor temporarily declined.
     */
    val isFinallyRejected: Boolean
        get() = review.reviewAnswer == ReviewAnswerType.Red && review.rejectType == RejectType.Final

    val isTemporarilyDeclined: Boolean
        get() = review.reviewAnswer == ReviewAnswerType.Red && review.rejectType == RejectType.Retry
}
