package com.ixrevan.sns.internal.videoident.presentation

/**
 * The incoming state is ignored; onPhotoUploaded alone decides the next state.
 */
internal class PhotoUploadedUpdate(private val viewModel: SNSVideoIdentViewModel) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        return viewModel.onPhotoUploaded()
    }
}
