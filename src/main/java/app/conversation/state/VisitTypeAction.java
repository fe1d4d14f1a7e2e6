/*
 * Two shared ConversationAction instances for new and returning visits; compare them by identity.
 */
package app.conversation.state;

public final class VisitTypeAction extends ConversationAction {
    public static final VisitTypeAction NEW_VISIT = new VisitTypeAction();
    public static final VisitTypeAction RETURNING_VISIT = new VisitTypeAction();
}
