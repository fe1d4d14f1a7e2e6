package com.ixrevan.sns.internal.videoident.presentation

/**
 * Always returns a new ResetState and ignores the receiver state.
 */
private fun SNSViewState.handleLanguageSelectionResultState(): SNSViewState {
    return SNSViewState.ResetState()
}
