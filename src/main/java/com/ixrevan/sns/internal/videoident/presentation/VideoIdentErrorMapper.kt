package com.ixrevan.sns.internal.videoident.presentation

/**
 * Puts an error on the call's content: a null exception gives the content without an error.
 */
object VideoIdentErrorMapper {
    fun map(
        state: SNSViewState.ContentState?,
        participant: SNSViewState.ContentState.Participant?,
        error: Exception?,
    ): SNSViewState {
        val content = state ?: SNSViewState.ContentState()
        return content.copy(participant = participant ?: content.participant, error = error)
    }
}
