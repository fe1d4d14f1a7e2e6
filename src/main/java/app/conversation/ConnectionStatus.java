/*
 * Four connection states, whose ordinals run from 0 for DISCONNECTED to 3 for CONNECTED_REALTIME.
 */
package app.conversation;

public enum ConnectionStatus {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME;
}
