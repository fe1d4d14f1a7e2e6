/*
 * Error for a call with no result to return; NO_RESULT is a shared code-0 instance.
 */
package app.conversation;

public final class NoResultError extends ConversationKitError {

   public static final NoResultError NO_RESULT = new NoResultError(
      "No ConversationKitResult to return for this call.", 0
   );

   public NoResultError(String message, int code) {
      super(message, code);
   }
}
