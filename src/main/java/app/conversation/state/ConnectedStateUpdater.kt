package app.conversation.state

import app.conversation.ConnectionStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Reports CONNECTED to the listener's action handler. The scope itself is unused.
 */
internal suspend fun CoroutineScope.connectedStateUpdater(networkStateListener: NetworkStateListener) {
    networkStateListener.actionHandler.handle(NetworkConnectionStatusUpdate(ConnectionStatus.CONNECTED))
}
