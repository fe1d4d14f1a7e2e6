/*
 * Action reporting a ConnectionStatus; it equals another only when both hold the same status
 * reference.
 */
package app.conversation.state;

import app.conversation.ConnectionStatus;

public final class NetworkConnectionStatusUpdate extends Action {
    public final ConnectionStatus connectionStatus;

    public NetworkConnectionStatusUpdate(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkConnectionStatusUpdate)) {
            return false;
        }
        return this.connectionStatus == ((NetworkConnectionStatusUpdate) obj).connectionStatus;
    }

    public final int hashCode() {
        // Requires a non-null status; hashCode throws NullPointerException otherwise.
        return this.connectionStatus.hashCode();
    }

    public final String toString() {
        return "NetworkConnectionStatusUpdate(connectionStatus=" + this.connectionStatus + ")";
    }
}
