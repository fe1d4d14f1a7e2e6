/*
 * One shared ScreenAction object, always reached through instance.
 */
package conversation;

import action.ScreenAction;

public final class NoOpCancel extends ScreenAction {
    public static final NoOpCancel instance = new NoOpCancel();
}
