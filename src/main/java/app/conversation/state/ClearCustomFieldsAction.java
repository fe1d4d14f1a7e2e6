/*
 * Singleton action that clears stored custom fields; the reducer matches only INSTANCE, by
 * identity.
 */
package app.conversation.state;

public final class ClearCustomFieldsAction extends Action {
    public static final ClearCustomFieldsAction INSTANCE = new ClearCustomFieldsAction();
}
