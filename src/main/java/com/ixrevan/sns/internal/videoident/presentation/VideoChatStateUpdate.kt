/*
 * Returns the state captured at construction with its error cleared and ignores the state passed
 * in. The captured state must be ContentState.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal class VideoChatStateUpdate(private val current: SNSViewState) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        return (current as SNSViewState.ContentState).withoutError()
    }
}
