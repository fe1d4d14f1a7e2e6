/*
 * Error type for invalid construction parameters, with one shared instance, INVALID_PARAMETERS,
 * whose code is 0.
 */
package app.conversation;

public final class InvalidParametersError extends ConversationKitError {

   public static final InvalidParametersError INVALID_PARAMETERS = new InvalidParametersError(
      "The provided parameters were not valid to create an instance of ConversationKit.", 0
   );

   public InvalidParametersError(String message, int code) {
      super(message, code);
   }
}
