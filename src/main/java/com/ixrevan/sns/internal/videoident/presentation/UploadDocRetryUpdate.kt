/*
 * Chooses the next state from an upload result. Anything that is not an ErrorResult, including
 * null, is treated as success. Otherwise control falls back to onPhotoAwaited.
 */
package com.ixrevan.sns.internal.videoident.presentation

import results.ErrorResult

internal class UploadDocRetryUpdate(
    private val result: Any?,
    private val viewModel: SNSVideoIdentViewModel
) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        // A successful upload resets the upload state before moving on
        if (result !is ErrorResult) {
            viewModel.resetUploadState()
            return viewModel.onPhotoUploaded()
        }
        return viewModel.onPhotoAwaited()
    }
}
