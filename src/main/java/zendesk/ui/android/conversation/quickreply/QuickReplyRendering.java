package zendesk.ui.android.conversation.quickreply;

import app.quickreply.QuickReplyState;
import kotlin.jvm.functions.Function1;

/** What a quick-reply view shows and what a tapped option is handed to. */
public final class QuickReplyRendering {
    public final QuickReplyState state;
    public final Function1 onOptionClicked;

    public QuickReplyRendering(QuickReplyState state, Function1 onOptionClicked) {
        this.state = state;
        this.onOptionClicked = onOptionClicked;
    }
}
