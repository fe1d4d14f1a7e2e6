package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import messagelog.MessagingStateBuilder;
import messages.cells.ColoredEdgeEffectFactory;
import messages.cells.FocusChangeListener;
import messages.cells.MessageListState;
import messages.cells.MessageLogCallbacks;
import messages.cells.ScrollStateTracker;

/**
 * The conversation's message log: a list of rows (a), the callbacks and rows it shows (c), its
 * layout (d), the distance scrolled by the user (e) and whether the composer has the focus (f).
 * b(renderer) maps the held callbacks and shows their rows.
 */
public final class MessageLogView extends FrameLayout {
    public final RecyclerView a;
    public MessageLogCallbacks c;
    public final MessageLogLayoutManager d;
    public final AtomicInteger e = new AtomicInteger(0);
    public boolean f;
    public final MessageLogAdapter adapter = new MessageLogAdapter();
    private final FocusChangeListener focusChangeListener = new FocusChangeListener(this);

    public MessageLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MessagingStateBuilder builder = new MessagingStateBuilder();
        builder.listState = new MessageListState(Collections.emptyList(), false, Collections.emptyMap(), false, null, null, null, null, null, null, null, null);
        c = new MessageLogCallbacks(builder);
        a = new RecyclerView(context);
        d = new MessageLogLayoutManager(context);
        a.setLayoutManager(d);
        a.setAdapter(adapter);
        a.addOnScrollListener(new ScrollStateTracker(this));
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MessageLogView(Context context) {
        this(context, null);
    }

    public void b(Function1 renderer) {
        c = (MessageLogCallbacks) renderer.invoke(c);
        MessageListState state = c.listState;
        if (state.onBackgroundColor != null) {
            a.setEdgeEffectFactory(new ColoredEdgeEffectFactory(state.onBackgroundColor));
        }
        adapter.apply(c);
        if (state.scrollToBottom && adapter.getItemCount() > 0) {
            a.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
        super.onDetachedFromWindow();
    }
}
