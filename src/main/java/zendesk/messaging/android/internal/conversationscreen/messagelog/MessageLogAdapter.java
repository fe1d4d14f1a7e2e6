/*
 * Holds the current rows and four delegates. A row's view type is the index in delegates of the
 * first delegate whose accepts() is true, and that same index later picks the delegate that
 * creates and binds the holder. apply() first copies callbacks, colours and form state from
 * MessageLogCallbacks onto the delegates, replacing some missing callbacks with defaults. Only
 * then does it submit the state's messages, so every rebind sees the new settings.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import conversation.adapter.LoadMoreDividerDelegate;
import conversation.adapter.MessageDelegate;
import conversation.adapter.QuickReplyDelegate;
import conversation.adapter.base.AdapterDelegate;
import messages.cells.ActionCallbacks;
import messages.cells.MessageListState;
import messages.cells.MessageLogCallbacks;
import messages.cells.NoOpBiFunction;
import messages.cells.NoOpFunction;

/**
 * The rows of the message log, each made and filled by the first delegate that accepts it:
 * messages, the load-more row, dividers and quick replies.
 */
public final class MessageLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MessageDelegate messageDelegate = new MessageDelegate();
    public final LoadMoreDividerDelegate loadMoreDelegate = new LoadMoreDividerDelegate(0);
    public final LoadMoreDividerDelegate dividerDelegate = new LoadMoreDividerDelegate(1);
    public final QuickReplyDelegate quickReplyDelegate = new QuickReplyDelegate();
    /**
     * Order decides the match: an earlier delegate wins when several accept a row, and reordering
     * changes the view type numbers.
     */
    public final List<AdapterDelegate> delegates = Arrays.asList(messageDelegate, loadMoreDelegate, dividerDelegate, quickReplyDelegate);
    /**
     * Replaced as a whole on each submitList, never edited in place.
     */
    public List items = new ArrayList();
    /** What a carousel's action button does (the screen sets ConversationEventMapper). */
    public kotlin.jvm.functions.Function1 onCarouselAction = ActionCallbacks.ON_POSTBACK;

    /** Hands the callbacks and the theme's colours to the delegates, then shows the rows. */
    public void apply(MessageLogCallbacks callbacks) {
        MessageListState state = callbacks.listState;
        messageDelegate.messageListener = callbacks.settings;
        // Null onSend, onResult, onFormChange and onViewAction fall back to defaults, while
        // onSelectOption is passed to the quick-reply delegate as it is, null included.
        messageDelegate.onRetryClick = callbacks.onSend != null ? callbacks.onSend : ActionCallbacks.ON_ITEM;
        messageDelegate.onCarouselAction = onCarouselAction;
        messageDelegate.onFormSubmit = callbacks.onResult != null ? callbacks.onResult : NoOpBiFunction.NO_OP_CONSUMER;
        messageDelegate.onFieldChanged = callbacks.onFormChange != null ? callbacks.onFormChange : NoOpBiFunction.NO_OP_STRING_CONSUMER;
        messageDelegate.onFocusChanged = ActionCallbacks.ON_FLAG;
        messageDelegate.formState = state.mapOfDisplayedForms;
        messageDelegate.messageColor = state.messageColor;
        messageDelegate.onMessageColor = state.onMessageColor;
        messageDelegate.actionColor = state.actionColor;
        messageDelegate.onActionColor = state.onActionColor;
        messageDelegate.formTint = state.onBackgroundColor;
        messageDelegate.carouselTint = state.onBackgroundColor;
        // The same delegate class takes the view action as payload for the load-more row, and the
        // background colour as payload for dividers.
        loadMoreDelegate.payload = callbacks.onViewAction != null ? callbacks.onViewAction : NoOpFunction.NO_OP_FIRST;
        dividerDelegate.payload = state.onBackgroundColor;
        quickReplyDelegate.tint = state.actionColor;
        quickReplyDelegate.onQuickReplyClick = callbacks.onSelectOption;
        // Submitted last so that rows rebound by notifyDataSetChanged use the delegate settings
        // set above.
        submitList(state.messages);
    }

    public void submitList(List rows) {
        // Copied, so later changes to the caller's list do not change the rows shown; every row is
        // rebound, with no diffing.
        items = new ArrayList(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).accepts(item)) {
                return i;
            }
        }
        // A row that no delegate accepts throws during layout.
        throw new IllegalArgumentException("No row for " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type is the delegate index chosen when it was created, so each holder
        // returns to the delegate that made it.
        delegates.get(holder.getItemViewType()).bind(items.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
