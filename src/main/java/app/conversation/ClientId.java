/*
 * Wraps one client identifier string in a final field set by the constructor.
 */
package app.conversation;

public final class ClientId {

   public final String value;

   public ClientId(String value) {
      this.value = value;
   }
}
