/*
 * Shared ScreenAction singleton, exposed through the static instance field.
 */
package conversation;

import action.ScreenAction;

public final class NoOpFailure extends ScreenAction {
    public static final NoOpFailure instance = new NoOpFailure();
}
