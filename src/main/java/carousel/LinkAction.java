package carousel;

import kotlin.jvm.functions.Function1;

/** A carousel button that opens a url. */
public final class LinkAction extends ActionItem {
    public final String url;

    public LinkAction(String text, Function1 onClick, String url) {
        super(text, onClick);
        this.url = url;
    }
}
