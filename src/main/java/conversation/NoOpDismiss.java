/*
 * Single ScreenAction instance, shared by everyone through instance.
 */
package conversation;

import action.ScreenAction;

public final class NoOpDismiss extends ScreenAction {
    public static final NoOpDismiss instance = new NoOpDismiss();
}
