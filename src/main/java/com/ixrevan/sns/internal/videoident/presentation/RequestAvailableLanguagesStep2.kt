package com.ixrevan.sns.internal.videoident.presentation

/**
 * Always returns EmptyState, whatever state it is called on.
 */
internal fun SNSViewState.requestAvailableLanguagesStep2(): SNSViewState {
    return SNSViewState.EmptyState
}
