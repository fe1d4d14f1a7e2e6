/*
 * One ScreenAction object, shared through the static instance field.
 */
package conversation;

import action.ScreenAction;

public final class NoOpSuccess extends ScreenAction {
    public static final NoOpSuccess instance = new NoOpSuccess();
}
