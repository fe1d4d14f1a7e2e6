package com.ixrevan.sns.internal.videoident.presentation

/**
 * The incoming state is ignored; onPhotoAwaited alone decides the next state.
 */
internal class PhotoAwaitedUpdate(private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        return viewModel.onPhotoAwaited()
    }
}
