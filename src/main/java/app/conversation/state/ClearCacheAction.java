/*
 * Singleton Action with no fields; it compares by identity, so use INSTANCE.
 */
package app.conversation.state;

public final class ClearCacheAction extends Action {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();
}
