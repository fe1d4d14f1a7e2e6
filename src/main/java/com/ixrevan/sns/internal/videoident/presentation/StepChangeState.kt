package com.ixrevan.sns.internal.videoident.presentation

import holders.ErrorHolder

internal class StepChangeState(private val stateHolder: ErrorHolder) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // The held value must be an SNSViewState; null or other types throw.
        return stateHolder.error as SNSViewState
    }
}
