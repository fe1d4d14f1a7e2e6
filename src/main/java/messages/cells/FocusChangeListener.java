/*
 * Watches focus changes across the view tree to track whether the message log's composer has
 * focus. When focus moves to the view with one fixed id, it sets composerFocused and halts any
 * scroll in progress. Otherwise it clears the flag and schedules a DispatchLambda on the list.
 */
package messages.cells;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.messaging.conversation.DispatchLambda;

import views.ViewActions;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MessageLogView messageLogView;

    public FocusChangeListener(MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        MessageLogView messageLogView = this.messageLogView;
        RecyclerView messageLogRecyclerView = messageLogView.recyclerView;
        // A null newFocus, as when focus is cleared, takes the not-focused branch.
        if (newFocus != null && newFocus.getId() == 2131297329) {
            messageLogView.composerFocused = true;

            messageLogRecyclerView.stopScroll();
        } else {
            messageLogView.composerFocused = false;

            ViewActions.schedule(messageLogRecyclerView, new DispatchLambda(24, messageLogRecyclerView, messageLogView));
        }
    }
}
