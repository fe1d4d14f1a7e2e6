package com.ixrevan.sns.internal.videoident.presentation

import kotlin.jvm.internal.Ref

internal class StepChangeState(private val stateHolder: Ref.ObjectRef<Any?>) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // The held value must be an SNSViewState; null or other types throw.
        return stateHolder.element as SNSViewState
    }
}
