package com.ixrevan.sns.internal.videoident.presentation

/**
 * The incoming state is ignored; onPhotoMadeSecond alone decides the next state.
 */
internal class PhotoMadeSecondUpdate(private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        return viewModel.onPhotoMadeSecond()
    }
}
