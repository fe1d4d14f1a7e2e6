/*
 * Single shared ScreenAction, reached through the static instance field.
 */
package conversation;

import action.ScreenAction;

public final class NoOpAction extends ScreenAction {
    public static final NoOpAction instance = new NoOpAction();
}
