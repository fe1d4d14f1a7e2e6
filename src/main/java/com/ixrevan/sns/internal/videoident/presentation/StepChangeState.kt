package com.ixrevan.sns.internal.videoident.presentation

import kotlin.jvm.internal.Ref

internal class StepChangeState(private val errorHolder: Ref.ObjectRef<Any?>) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // The held error must itself be an SNSViewState; null or other types throw.
        return errorHolder.element as SNSViewState
    }
}
