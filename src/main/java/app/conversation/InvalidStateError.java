/*
 * Error for an action not allowed in the current state; INVALID_STATE is a shared instance with
 * code 0.
 */
package app.conversation;

public final class InvalidStateError extends ConversationKitError {

   public static final InvalidStateError INVALID_STATE = new InvalidStateError(
      "Action cannot be performed in current state of the SDK.", 0
   );

   public InvalidStateError(String message, int code) {
      super(message, code);
   }
}
