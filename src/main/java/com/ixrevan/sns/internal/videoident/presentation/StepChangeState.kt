package com.ixrevan.sns.internal.videoident.presentation

import holders.ErrorHolder

internal class StepChangeState(private val errorHolder: ErrorHolder) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // The held error must itself be an SNSViewState; null or other types throw.
        return errorHolder.error as SNSViewState
    }
}
