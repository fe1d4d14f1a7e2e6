/*
 * Adapter delegate for rows whose item is a ChatTypingEvent, inflated from the quick-reply layout.
 * The tint is handed to each holder at creation, so a later change reaches only new holders.
 * onQuickReplyClick is read on every bind and passed, with the event and holder, to a
 * CallbackHandler that the quick-reply view renders.
 */
package conversation.adapter;

import app.coroutines.CallbackHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import conversation.adapter.base.AdapterDelegate;

import kotlin.jvm.functions.Function1;

import chat.ChatTypingEvent;

public final class QuickReplyDelegate extends AdapterDelegate {
    public Integer tint;
    public Function1 onQuickReplyClick;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zuia_view_message_log_entry_quick_reply, viewGroup, false);
        return new QuickReplyViewHolder(view, this.tint);
    }

    @Override
    public final boolean accepts(Object o) {
        // Null is rejected, since instanceof is false for null.
        return o instanceof ChatTypingEvent;
    }

    @Override
    public final void bind(Object o, RecyclerView.ViewHolder viewHolder) {
        ChatTypingEvent chatTypingEvent = (ChatTypingEvent) o;
        QuickReplyViewHolder quickReplyViewHolder = (QuickReplyViewHolder) viewHolder;
        Function1 onClick = this.onQuickReplyClick;
        CallbackHandler callbackHandler = new CallbackHandler(chatTypingEvent, quickReplyViewHolder, onClick);
        quickReplyViewHolder.quickReplyView.render(callbackHandler);
    }
}
