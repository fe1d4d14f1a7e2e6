/*
 * Contract for anything that reports a ConnectionStatus, as RealtimeConnectionChanged does.
 */
package app.conversation.state;

import app.conversation.ConnectionStatus;

public interface ConnectionStatusProvider {
    ConnectionStatus getConnectionStatus();
}
