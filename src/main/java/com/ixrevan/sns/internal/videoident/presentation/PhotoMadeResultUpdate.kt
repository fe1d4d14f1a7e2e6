/*
 * Rebuilds the view state from the view model's freshly loaded content. Any error in the shared
 * holder is mapped into that content through VideoIdentErrorMapper. With no error, the content is
 * returned unchanged.
 */
package com.ixrevan.sns.internal.videoident.presentation

import kotlin.jvm.internal.Ref

internal class PhotoMadeResultUpdate(
    private val viewModel: SNSVideoIdentViewModel,
    private val errorHolder: Ref.ObjectRef<Any?>
) : suspend (SNSViewState) -> SNSViewState {

    override suspend fun invoke(state: SNSViewState): SNSViewState {
        val current = viewModel.loadContentState() as SNSViewState.ContentState
        return errorHolder.element?.let {
            // The held value must be an Exception; any other non-null type throws here.
            VideoIdentErrorMapper.map(current, viewModel.getErrorSource(), it as Exception)
        } ?: current
    }
}
