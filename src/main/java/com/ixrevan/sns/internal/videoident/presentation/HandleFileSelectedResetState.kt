package com.ixrevan.sns.internal.videoident.presentation

/**
 * Always returns EmptyState, whatever state it is called on.
 */
private fun SNSViewState.handleFileSelectedResetState(): SNSViewState {
    return SNSViewState.EmptyState
}
