package com.ixrevan.sns.internal.videoident.presentation

/**
 * Returns awaitConnectedState()'s result unchanged, null included.
 */
private suspend fun VideoIdentViewModel.onConnectedToRoomState(): SNSViewState? {
    return awaitConnectedState()
}
