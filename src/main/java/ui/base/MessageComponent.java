/*
 * Abstract base for message components. Subclasses must build a holder and a state, and the
 * attach, input and reset hooks do nothing by default. Both checks report only whether the
 * instance is an ExpandableState, and canHandle ignores its argument.
 */
package ui.base;

import rendering.ExpandableState;
import rendering.ListenerType;
import rendering.RenderResult;

import info.ContextInfo;

public abstract class MessageComponent {
    public abstract RenderResult createHolder(HolderRequest handler);

    public abstract ContextInfo createState();

    public boolean isSuspended() {
        return this instanceof ExpandableState;
    }

    public void onAttach(ListenerType listener) {
    }

    public void onInput(CharSequence input) {
    }

    public void onReset() {
    }

    public boolean canHandle(ContextInfo state) {
        return this instanceof ExpandableState;
    }
}
