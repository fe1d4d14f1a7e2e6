/*
 * ConnectivityManager callback that forwards network changes as coroutines launched in its scope.
 * onAvailable starts a ConnectedStateUpdater and onLost starts a DisconnectedStateUpdater, each
 * given this listener. The callbacks return at once, and the work runs later in the scope.
 */
package app.conversation.state;

import android.net.ConnectivityManager;
import android.net.Network;
import contexts.ContextScope;
import logging.Logger2;
import scopes.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

public final class NetworkStateListener extends ConnectivityManager.NetworkCallback {
    /**
     * The field is mutable and set to a Logger2 at construction, so it can be swapped before
     * callbacks fire.
     */
    public ActionHandler actionHandler;
    public final ConnectivityManager connectivityManager;
    public final CoroutineScope scope;

    public NetworkStateListener(ConnectivityManager connectivityManager, ContextScope scope) {
        this.connectivityManager = connectivityManager;
        this.scope = scope;
        this.actionHandler = new Logger2();
    }

    public final void onAvailable(Network network) {
        CoroutineBuilders.launch$default(this.scope, null, 0, new ConnectedStateUpdater(this, null), 3);
    }

    public final void onLost(Network network) {
        CoroutineBuilders.launch$default(this.scope, null, 0, new DisconnectedStateUpdater(this, null), 3);
    }
}
