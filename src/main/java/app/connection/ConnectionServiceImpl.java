package app.connection;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.conversation.ConnectContinuation;
import app.conversation.ConnectionStatus;
import app.conversation.state.NetworkConnectionStatusUpdate;
import app.conversation.state.NetworkStateListener;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import viewmodel.ViewModelHolder;

/**
 * The connection to the conversation server: it follows the device's network through a
 * NetworkStateListener registered with the ConnectivityManager, whose changes go to the store as
 * connection-status actions; while the network is up, the realtime connection ([realtime]) brings
 * what the server pushes, and its own status.
 */
public final class ConnectionServiceImpl {
    public final ConnectivityManager connectivityManager;
    public final RealtimeConnection realtime;
    public NetworkStateListener registered;

    public ConnectionServiceImpl(ConnectivityManager connectivityManager, RealtimeConnection realtime) {
        this.connectivityManager = connectivityManager;
        this.realtime = realtime;
    }

    /** CONNECTED while the device has a network, else DISCONNECTED. */
    public ConnectionStatus getConnectionStatus() {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ? ConnectionStatus.CONNECTED : ConnectionStatus.DISCONNECTED;
    }

    /**
     * Registers [connection] for the device's network changes, handing them to [store], and
     * dispatches the present status; the store's result comes back.
     */
    public Object connect(NetworkStateListener connection, ViewModelHolder store, Continuation completion) {
        ConnectContinuation f;
        Object r;
        if (completion instanceof ConnectContinuation && ((f = (ConnectContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConnectContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.connection = connection;
                f.store = store;
                disconnect();
                connection.actionHandler = store;
                connectivityManager.registerDefaultNetworkCallback(connection);
                registered = connection;
                f.label = 1;
                r = store.dispatch(new NetworkConnectionStatusUpdate(getConnectionStatus()), f);
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return r;
    }

    /** Stops following the network, and closes the realtime connection. */
    public void disconnect() {
        realtime.close();
        if (registered != null) connectivityManager.unregisterNetworkCallback(registered);
        registered = null;
    }
}
