/*
 * Tracks the message list's scroll state and, while the list moves, reports scroll distance and
 * what is seen to the message log. onScrollStateChanged keeps an atomic copy of the state.
 * onScrolled reads that copy to decide whether to add dy to scrolledBy and call onSeenChanged.
 */
package messages.cells;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class ScrollStateTracker extends RecyclerView.OnScrollListener {
    public final MessageLogView messageLogView;
    public final AtomicInteger scrollState;

    public ScrollStateTracker(MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
        this.scrollState = new AtomicInteger(0);
    }

    // Records transitions between idle (0), dragging (1) and settling (2).
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                final AtomicInteger scrollState = this.scrollState;
                // From idle, a change to dragging stores 1 here. The later compareAndSet(0, 1)
                // then finds 1 and does nothing.
                scrollState.compareAndSet(0, newState);
                if (newState != 0) {
                    if (newState != 1) {
                        if (newState == 2) {
                            scrollState.compareAndSet(1, newState);
                        }
                    } else {
                        scrollState.compareAndSet(0, newState);
                    }
                } else if (!scrollState.compareAndSet(2, newState)) {
                    scrollState.compareAndSet(1, newState);
                }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (this.scrollState.get() != RecyclerView.SCROLL_STATE_IDLE) {
                    MessageLogView messageLogView = this.messageLogView;
                    messageLogView.scrolledBy.getAndAdd(dy);

                    // onSeenChanged receives true only when the layout manager's J0() returns 0.
                    messageLogView.callbacks.onSeenChanged.invoke(messageLogView.layoutManager.J0() == 0);
                }
    }
}
