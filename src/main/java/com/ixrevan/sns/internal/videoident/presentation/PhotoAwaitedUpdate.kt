package com.ixrevan.sns.internal.videoident.presentation

/**
 * The incoming state is ignored; onPhotoMadeFirst alone decides the next state.
 */
internal class PhotoMadeFirstUpdate(private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        return viewModel.onPhotoMadeFirst()
    }
}
