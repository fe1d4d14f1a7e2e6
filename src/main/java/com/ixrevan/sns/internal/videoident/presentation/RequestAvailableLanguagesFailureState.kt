/*
 * Ignores the receiver state and builds a new ResetState on every call.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal fun SNSViewState.requestAvailableLanguagesFailureState(): SNSViewState {
    return SNSViewState.ResetState()
}
