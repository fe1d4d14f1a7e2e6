/*
 * Ignores the receiver state and always returns the shared SNSViewState.EmptyState object.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal fun SNSViewState.handleFileSelectedResetState(): SNSViewState {
    return SNSViewState.EmptyState
}
