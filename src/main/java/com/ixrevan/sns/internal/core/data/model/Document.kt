package com.ixrevan.sns.internal.core.data.model

/**
 * One of the applicant's documents: whether it was sent, and the review's result once there is one.
 */
data class Document(
    val type: String,
    val result: DocumentResult? = null,
    val isSubmitted: Boolean = false,
) {
    data class DocumentResult(val reviewResult: ReviewResult? = null) {
        data class ReviewResult(val reviewAnswer: ReviewAnswerType? = null)
    }
}
