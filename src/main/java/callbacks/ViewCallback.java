package callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import zendesk.conversationkit.android.model.Conversation;
import zendesk.conversationkit.android.model.Message;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;

/**
 * The message log's load-more retry: kind 22 of app.functions.LambdaSwitch (which is not in the
 * build), with the same body. Once a full page (100) is shown, it asks for the messages before the
 * first one.
 */
public final class ViewCallback extends Lambda implements Function0 {
    public final int kind;
    public final ConversationScreenView view;

    public ViewCallback(int kind, ConversationScreenView view) {
        super(0);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke() {
        Conversation conversation = view.a.state.conversation;
        if (conversation != null) {
            List<Message> messages = conversation.l;
            if (messages.size() >= 100) {
                view.a.onLoadMore.invoke(messages.get(0).f);
            }
        }
        return Unit.INSTANCE;
    }
}
