/*
 * Suspends in awaitConnectedState and passes its state through, which may be null.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal suspend fun SNSVideoIdentViewModel.onConnectedToRoomState(): SNSViewState? {
    return awaitConnectedState()
}
