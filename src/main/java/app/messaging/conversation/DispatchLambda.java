package app.messaging.conversation;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zendesk.conversationkit.android.model.MessageContent;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

/**
 * A tap or a scheduled step, by kind: 21 a file (hands its url to the listener), 22 an upload
 * (hands the row to the retry action), 23 an image shown as a file (hands its url on), 24 the
 * message log once the composer lost focus (keeps the newest message in view when it was).
 */
public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements Function1, Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 21:
                ((Function1) first).invoke(((MessageContent.File) second).d);
                break;
            case 22:
                ((Function1) second).invoke((ChatEvent) first);
                break;
            case 23:
                ((Function1) first).invoke(((MessageContent.Image) second).c);
                break;
            default:
                run();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = (RecyclerView) first;
        MessageLogView messageLogView = (MessageLogView) second;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0 && messageLogView.d.J0() == 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
