package carousel;

import kotlin.jvm.functions.Function1;

/** A button on a carousel item: its text and what a tap hands the item to. */
public abstract class ActionItem {
    public final String text;
    public final Function1 onClick;

    protected ActionItem(String text, Function1 onClick) {
        this.text = text;
        this.onClick = onClick;
    }
}
