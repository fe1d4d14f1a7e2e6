/*
 * Singleton action that clears stored tags; the reducer matches only INSTANCE, by identity.
 */
package app.conversation.state;

public final class ClearTagsAction extends Action {
    public static final ClearTagsAction INSTANCE = new ClearTagsAction();
}
