package conversation.adapter;

import java.util.ArrayList;
import java.util.List;

import app.quickreply.QuickReplyOptionState;
import app.quickreply.QuickReplyState;
import chat.ChatTypingEvent;
import kotlin.jvm.functions.Function1;
import zendesk.ui.android.conversation.quickreply.QuickReplyRendering;

/** Shows a row's quick replies in the holder's tint and hands a tapped option to onClick. */
public final class QuickReplyRenderer extends lambda.LambdaBase implements Function1 {
    public final ChatTypingEvent event;
    public final QuickReplyViewHolder holder;
    public final Function1 onClick;

    public QuickReplyRenderer(ChatTypingEvent event, QuickReplyViewHolder holder, Function1 onClick) {
        super(1);
        this.event = event;
        this.holder = holder;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object rendering) {
        List<QuickReplyOptionState> options = new ArrayList<>();
        for (QuickReplyOptionState option : event.replies) {
            options.add(new QuickReplyOptionState(option.getId(), option.getText(), holder.tint != null ? holder.tint : option.getColor()));
        }
        return new QuickReplyRendering(new QuickReplyState(options, holder.tint), onClick);
    }
}
