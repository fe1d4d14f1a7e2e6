/*
 * Discards the receiver state and always returns SNSViewState.EmptyState.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal fun SNSViewState.handleVideoChatDisconnectedState(): SNSViewState {
    return SNSViewState.EmptyState
}
