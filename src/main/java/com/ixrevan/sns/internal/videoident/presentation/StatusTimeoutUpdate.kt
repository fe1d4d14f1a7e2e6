package com.ixrevan.sns.internal.videoident.presentation

internal class StatusTimeoutUpdate(private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // Handled the same way as PhotoAwaitedUpdate; the incoming state is ignored.
        return viewModel.onPhotoAwaited()
    }
}
