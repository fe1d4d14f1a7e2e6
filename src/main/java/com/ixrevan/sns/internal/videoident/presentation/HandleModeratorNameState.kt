/*
 * Returns a copy of the content state whose participant carries the current moderatorName(); a
 * null participant stays null.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal fun SNSVideoIdentViewModel.handleModeratorNameState(
    state: SNSViewState.ContentState
): SNSViewState? {
    return state.copy(
        participant = state.participant
            ?.copy(moderatorName = moderatorName())
    )
}
