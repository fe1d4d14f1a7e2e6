package com.ixrevan.sns.internal.videoident.presentation

import kotlin.jvm.internal.Ref

internal class PhotoMadeBranchUpdate(private val flagHolder: Ref.BooleanRef, private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // The holder's flag is read at each call, and the incoming state is never consulted.
        return when (flagHolder.element) {
            true -> viewModel.onPhotoMadeSecond()
            false -> viewModel.onPhotoMadeFirst()
        }
    }
}
