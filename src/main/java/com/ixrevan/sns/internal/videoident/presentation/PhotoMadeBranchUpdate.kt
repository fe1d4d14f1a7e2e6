package com.ixrevan.sns.internal.videoident.presentation

import holders.FlagHolder

internal class PhotoMadeBranchUpdate(private val flagHolder: FlagHolder, private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // The holder's flag is read at each call, and the incoming state is never consulted.
        return when (flagHolder.flag) {
            true -> viewModel.onPhotoUploaded()
            false -> viewModel.onPhotoAwaited()
        }
    }
}
