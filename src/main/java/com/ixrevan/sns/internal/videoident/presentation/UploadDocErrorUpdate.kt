/*
 * Maps the given exception onto the view model's current content state and ignores the incoming
 * state. The cast throws if that state is not ContentState.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal class UploadDocErrorUpdate(
    private val viewModel: SNSVideoIdentViewModel,
    private val error: Exception
) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        return VideoIdentErrorMapper.map(viewModel.loadContentState() as SNSViewState.ContentState, viewModel.getErrorSource(), error)
    }
}
