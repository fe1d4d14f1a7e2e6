package carousel;

import kotlin.jvm.functions.Function1;

/** A carousel button that replies. */
public final class ReplyAction extends ActionItem {
    public ReplyAction(String text, Function1 onClick) {
        super(text, onClick);
    }
}
