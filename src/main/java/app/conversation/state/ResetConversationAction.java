/*
 * Singleton Action with no fields; it compares by identity, so use INSTANCE.
 */
package app.conversation.state;

public final class ResetConversationAction extends Action {
    public static final ResetConversationAction INSTANCE = new ResetConversationAction();
}
