package com.ixrevan.sns.internal.videoident.presentation

/**
 * The receiver is unused; this step always resolves to EmptyState.
 */
internal fun SNSViewState.handleVideoChatStateStep6(): SNSViewState {
    return SNSViewState.EmptyState
}
