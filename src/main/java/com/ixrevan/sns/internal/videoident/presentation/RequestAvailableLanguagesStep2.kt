package com.ixrevan.sns.internal.videoident.presentation

/**
 * Always returns EmptyState, whatever state it is called on.
 */
private fun SNSViewState.requestAvailableLanguagesStep2(): SNSViewState {
    return SNSViewState.EmptyState
}
