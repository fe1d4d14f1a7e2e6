/*
 * ConversationAction that carries a ConnectionStatus and exposes it through
 * ConnectionStatusProvider, so code can read the status without knowing the concrete class.
 */
package app.conversation.state;

import app.conversation.ConnectionStatus;

public final class RealtimeConnectionChanged extends ConversationAction implements ConnectionStatusProvider {
    public final ConnectionStatus connectionStatus;

    public RealtimeConnectionChanged(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    @Override
    public final ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeConnectionChanged)) {
            return false;
        }
        // Equal only to another RealtimeConnectionChanged holding the same status reference; a
        // NetworkConnectionStatusUpdate with that status is not equal.
        return this.connectionStatus == ((RealtimeConnectionChanged) obj).connectionStatus;
    }

    public final int hashCode() {
        return this.connectionStatus.hashCode();
    }

    public final String toString() {
        return "RealtimeConnectionChanged(connectionStatus=" + this.connectionStatus + ")";
    }
}
