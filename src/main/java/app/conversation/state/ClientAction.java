/*
 * Abstract Action subtype with no members, serving as a shared supertype for more specific
 * actions.
 */
package app.conversation.state;

public abstract class ClientAction extends Action {
}
