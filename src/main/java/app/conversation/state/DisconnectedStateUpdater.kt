/*
 * Reports a lost network: the coroutine body hands a NetworkConnectionStatusUpdate carrying
 * DISCONNECTED to the listener's actionHandler.
 */
package app.conversation.state

import app.conversation.ConnectionStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.disconnectedStateUpdater(networkStateListener: NetworkStateListener) {
    networkStateListener.actionHandler.handle(NetworkConnectionStatusUpdate(ConnectionStatus.DISCONNECTED))
}

/** The coroutine body that NetworkStateListener launches. */
internal class DisconnectedStateUpdater(private val listener: NetworkStateListener, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation delegates to disconnectedStateUpdater with the stored listener, so one
     * launch sends one DISCONNECTED update.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.disconnectedStateUpdater(listener)
}
