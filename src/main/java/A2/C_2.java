package A2;

import app.quickreply.QuickReplyOptionState;
import kotlin.jvm.functions.Function1;

/**
 * A state rebuilt from two values: kind 16 a quick-reply row's options (the row's replies in the
 * holder's tint), 17 its tap (the row's own reply handed to the click handler), 20 the load state
 * from a status, 21 the navigation state from a label.
 */
public final class C_2 extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public C_2(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object state) {
        switch (kind) {
            case 16: {
                chat.ChatTypingEvent event = (chat.ChatTypingEvent) first;
                Integer tint = ((conversation.adapter.QuickReplyViewHolder) second).tint;
                java.util.List<QuickReplyOptionState> options = new java.util.ArrayList<>();
                for (QuickReplyOptionState option : event.replies) {
                    options.add(new QuickReplyOptionState(option.getId(), option.getText(), tint != null ? tint : option.getColor()));
                }
                return new app.quickreply.QuickReplyState(options, tint);
            }
            case 17: {
                String id = ((QuickReplyOptionState) state).getId();
                for (QuickReplyOptionState reply : ((chat.ChatTypingEvent) second).replies) {
                    if (reply.getId().equals(id)) {
                        return ((Function1) first).invoke(reply);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20:
                return new bc.b_2((conversations.list.ConversationsListStatus) first);
            case 21:
                return new Lb.d_2((String) second);
            default:
                return state;
        }
    }
}
