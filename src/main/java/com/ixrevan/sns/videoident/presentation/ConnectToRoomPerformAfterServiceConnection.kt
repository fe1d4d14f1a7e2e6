/*
 * A deferred callback that starts the fragment's service and connects to a room using the token
 * and room name captured at construction.
 */
package com.ixrevan.sns.videoident.presentation


internal class ConnectToRoomPerformAfterServiceConnection(
    private val fragment: SNSVideoIdentFragment,
    private val accessToken: String,
    private val roomName: String,
) : Function0<Unit> {

    override fun invoke() {
        // Clears the fragment's pending startServiceAndConnectToRoom slot before connecting.
        fragment.startServiceAndConnectToRoom = null
        fragment.doStartServiceAndConnectToRoom(accessToken, roomName)
    }
}
