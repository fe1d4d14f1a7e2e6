/*
 * Builds its RecyclerView in code with the message log layout manager and adapter, and starts from
 * callbacks with an empty list state. Each render hands the held callbacks to the given function,
 * keeps what it returns and pushes that to the adapter. A scroll tracker and a global focus
 * listener are each given this view; the focus listener is registered only while the view is
 * attached to a window.
 */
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
 * The conversation's message log: a list of rows, the callbacks and rows it shows, its
 * layout, the distance scrolled by the user and whether the composer has the focus.
 * render(renderer) maps the held callbacks and shows their rows.
 */
public final class MessageLogView extends FrameLayout {
    public final RecyclerView recyclerView;
    public MessageLogCallbacks callbacks;
    public final MessageLogLayoutManager layoutManager;
    public final AtomicInteger scrolledBy = new AtomicInteger(0);
    public boolean composerFocused;
    public final MessageLogAdapter adapter = new MessageLogAdapter();
    private final FocusChangeListener focusChangeListener = new FocusChangeListener(this);

    public MessageLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MessagingStateBuilder builder = new MessagingStateBuilder();
        // An empty message list, empty form map, false flags and null colours give the first
        // renderer a complete state to build on.
        builder.listState = new MessageListState(Collections.emptyList(), false, Collections.emptyMap(), false, null, null, null, null, null, null, null, null);
        callbacks = new MessageLogCallbacks(builder);
        recyclerView = new RecyclerView(context);
        layoutManager = new MessageLogLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollStateTracker(this));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MessageLogView(Context context) {
        this(context, null);
    }

    public void render(Function1 renderer) {
        // The renderer receives the previous callbacks and returns the new ones, so each rendering
        // is derived from the last.
        callbacks = (MessageLogCallbacks) renderer.invoke(callbacks);
        MessageListState state = callbacks.listState;
        // With no background colour the previous edge-effect factory stays; a later null does not
        // reset it.
        if (state.onBackgroundColor != null) {
            recyclerView.setEdgeEffectFactory(new ColoredEdgeEffectFactory(state.onBackgroundColor));
        }
        adapter.apply(callbacks);
        // This runs after the adapter holds the new rows, so the target is the new last row: for
        // example, 12 rows scroll to position 11. With no rows it is skipped, since the target
        // would be -1.
        if (state.scrollToBottom && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach before super, so the tree observer keeps no
        // listener for a detached view.
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
        super.onDetachedFromWindow();
    }
}
