/*
 * Reports a connected network: the coroutine body hands a NetworkConnectionStatusUpdate carrying
 * CONNECTED to the listener's actionHandler.
 */
package app.conversation.state

import app.conversation.ConnectionStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.connectedStateUpdater(networkStateListener: NetworkStateListener) {
    networkStateListener.actionHandler.handle(NetworkConnectionStatusUpdate(ConnectionStatus.CONNECTED))
}

/** The coroutine body that NetworkStateListener launches. */
internal class ConnectedStateUpdater(private val listener: NetworkStateListener, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation delegates to connectedStateUpdater with the stored listener, so one launch
     * sends one CONNECTED update.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.connectedStateUpdater(listener)
}
