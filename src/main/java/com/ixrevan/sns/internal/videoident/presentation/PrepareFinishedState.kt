/*
 * Always yields a fresh ResetState, whatever state it receives.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal class PrepareFinishedState() : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(current: SNSViewState): SNSViewState {
        return SNSViewState.ResetState()
    }
}
