/*
 * Four shared Action instances for connection states. With no equals override they compare by
 * identity, so use only these constants.
 */
package app.conversation.state;

public final class ConnectionEvent extends Action {
    public static final ConnectionEvent CONNECTED = new ConnectionEvent();
    public static final ConnectionEvent DISCONNECTED = new ConnectionEvent();
    public static final ConnectionEvent LOST = new ConnectionEvent();
    public static final ConnectionEvent UNKNOWN = new ConnectionEvent();
}
