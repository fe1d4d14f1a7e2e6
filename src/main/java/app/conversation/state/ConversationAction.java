/*
 * Empty abstract base, separate from Action, shared by GetVisitType, RealtimeConnectionChanged and
 * VisitTypeAction.
 */
package app.conversation.state;

public abstract class ConversationAction {
}
