/*
 * The receiver state is not used: the result is always SNSViewState.EmptyState.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal fun SNSViewState.requestAvailableLanguagesLoadingState(): SNSViewState {
    return SNSViewState.EmptyState
}
