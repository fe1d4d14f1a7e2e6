/*
 * Error for an already existing user; USER_EXISTS is a shared code-0 instance.
 */
package app.conversation;

public final class UserExistsError extends ConversationKitError {

   public static final UserExistsError USER_EXISTS = new UserExistsError(
      "A user already exists for this client.", 0
   );

   public UserExistsError(String message, int code) {
      super(message, code);
   }
}
