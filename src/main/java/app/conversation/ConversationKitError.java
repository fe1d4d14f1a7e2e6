/*
 * Base Throwable for conversation errors, keeping a message and an integer code; getMessage
 * returns the stored message whatever the code is.
 */
package app.conversation;

public abstract class ConversationKitError extends Throwable {

   public final String message;
   public final int code;

   public ConversationKitError(String message, int code) {
      super(message);
      this.code = code;
      this.message = message;
   }

   @Override
   public final String getMessage() {
      switch (code) {
         case 0: return message;
         default: return message;
      }
   }
}
