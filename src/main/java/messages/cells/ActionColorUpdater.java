/*
 * Maps action-cell state to its colours, with the behaviour chosen by mode. Mode 0 ignores its
 * argument and returns an ActionColorState holding one fixed colour resource, resolved against the
 * view's context. Any other mode takes an ActionState, runs a mode-0 updater on its colours and
 * wraps the result in a new ActionState.
 */
package messages.cells;

import actioncell.ActionColorState;
import actioncell.ActionState;
import actioncell.ActionView;

import app.dispatch2.TaggedWrapper;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class ActionColorUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int mode;
    public final ActionView actionView;

    public ActionColorUpdater(ActionView actionView, int mode) {
        super(1);
        this.mode = mode;
        this.actionView = actionView;
    }

    @Override 
    public final Object invoke(final Object obj) {
        switch (mode) {
            case 0:
                {
                    Integer color = ContextCompat.getColor(actionView.getContext(), 2131100711);
                    return new ActionColorState(color);
                }
            default:
                {
                    ActionState actionState = (ActionState) obj;
                    TaggedWrapper wrapper = new TaggedWrapper(2);
                    // Mode 0 ignores its argument, so the old colours only pass through the
                    // wrapper. They are overwritten on the next line by the freshly resolved
                    // colour.
                    ActionColorState actionColorState = (ActionColorState) (wrapper.value = actionState.colors);
                    wrapper.value = (ActionColorState) new ActionColorUpdater(actionView, 0).invoke(actionColorState);
                    return new ActionState(wrapper);
                }
        }
    }
}
