/*
 * Event carrying one ConnectionStatus, with value equality: two instances holding the same enum
 * constant are equal and hash alike.
 */
package app.conversation;

public final class ConnectionStatusChanged extends Event {

   public final ConnectionStatus connectionStatus;

   public ConnectionStatusChanged(ConnectionStatus status) {
      this.connectionStatus = status;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ConnectionStatusChanged)) return false;
      ConnectionStatusChanged that = (ConnectionStatusChanged) other;
      return this.connectionStatus == that.connectionStatus;
   }

   @Override
   public int hashCode() {
      // The status must be non-null here, since its hashCode is called directly; equals compares
      // the enum constants by identity.
      return connectionStatus.hashCode();
   }

   @Override
   public String toString() {
      return "ConnectionStatusChanged(connectionStatus=" + connectionStatus + ")";
   }
}
