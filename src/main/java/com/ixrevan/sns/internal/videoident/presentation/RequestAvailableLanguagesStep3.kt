package com.ixrevan.sns.internal.videoident.presentation

/**
 * Always returns a new ResetState instance and ignores the receiver.
 */
internal fun SNSViewState.requestAvailableLanguagesStep3(): SNSViewState {
    return SNSViewState.ResetState()
}
