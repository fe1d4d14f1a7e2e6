/*
 * Adapter delegate that serves two kinds of list row, fixed by the constructor's type: 0 handles
 * LoadMoreEvent rows and any other value handles DividerEvent rows. onCreateViewHolder inflates
 * the matching layout and hands payload to the new holder, and bind renders the event into that
 * holder's view. payload must be set before holders are created and must match the type: a
 * Function0 for load-more rows, an Integer color or null for dividers.
 */
package conversation.adapter;

import app.lambdas.SwitchLambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import conversation.adapter.base.AdapterDelegate;

import kotlin.jvm.functions.Function0;

import chat.ChatItem;
import chat.DividerEvent;
import chat.LoadMoreEvent;

import divider.TextStyle;

import util.ArrayUtils;
import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;

import colors.ColorUtils;

public final class LoadMoreDividerDelegate extends AdapterDelegate {
    public final int type;

    /**
     * Read only when a holder is created, so a later change reaches only holders created after it;
     * a value of the wrong type makes the cast in onCreateViewHolder throw ClassCastException.
     */
    public Object payload;

    public LoadMoreDividerDelegate(int type) {
        super();
        this.type = type;
    }

    @Override
    public final boolean accepts(Object obj) {
        switch (this.type) {
            case 0:
                // The ChatItem cast throws ClassCastException for a non-null item of another type,
                // while null passes the cast and fails instanceof.
                return (ChatItem) obj instanceof LoadMoreEvent;
            default:
                return (ChatItem) obj instanceof DividerEvent;
        }
    }

    @Override
    public final void bind(Object obj, RecyclerView.ViewHolder viewHolder) {
        switch (this.type) {
            case 0: {
                LoadMoreEvent loadMoreEvent = (LoadMoreEvent) obj;
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
                final SwitchLambda switchLambda = new SwitchLambda(15, loadMoreViewHolder, loadMoreEvent);
                loadMoreViewHolder.loadMoreView.render(switchLambda);
                return;
            }
            default: {
                DividerEvent dividerEvent = (DividerEvent) obj;
                MessagesDividerViewHolder messagesDividerViewHolder = (MessagesDividerViewHolder) viewHolder;
                // Index 0 gives a regular divider and index 1 a new-messages divider; any other
                // index throws NoWhenBranchMatchedException.
                int index = ArrayUtils.toIndex(dividerEvent.mode);
                Context context = messagesDividerViewHolder.context;
                TextStyle apply;
                if (index != 0) {
                    if (index == 1) {
                        // The new-messages style ignores the holder's dividerColor: the text and
                        // line colors come from resources, and the line color goes through
                        // ColorUtils.withAlpha with 0.65.
                        TextStyle with = TextStyle.with(new TextStyle(), null, null, R.style.TextAppearance_Zuia_Divider_NewMessages, 7);
                        apply = TextStyle.with(
                                TextStyle.with(
                                        with,
                                        ContextCompat.getColor(context, R.color.zuia_color_new_messages_divider),
                                        null, null, 13),
                                null,
                                ColorUtils.withAlpha(0.65f, ContextCompat.getColor(context, R.color.zuia_color_message_log_divider_line)),
                                null, 11);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    TextStyle with2 = TextStyle.with(new TextStyle(), null, null, R.style.TextAppearance_Zuia_Divider, 7);
                    // A non-null dividerColor replaces both the text and the line color, and then
                    // the line color skips ColorUtils.withAlpha.
                    Integer color = messagesDividerViewHolder.dividerColor;
                    apply = TextStyle.with(
                            TextStyle.with(with2, color != null ? color.intValue() : ContextCompat.getColor(context, R.color.zuia_color_message_log_divider_text), null, null, 13),
                            null,
                            color != null ? color.intValue() : ColorUtils.withAlpha(0.65f, ContextCompat.getColor(context, R.color.zuia_color_message_log_divider_line)),
                            null, 11);
                }
                // Mode 1 is used because it accepts a TextStyleChange, and it puts the divider's
                // label into the computed style.
                final DividerLabelStyler styleMapper = new DividerLabelStyler(dividerEvent, apply, 1);
                messagesDividerViewHolder.dividerView.render(styleMapper);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zuia_view_message_log_entry_load_more, viewGroup, false);
                Function0 loadMoreAction = (Function0) this.payload;
                return new LoadMoreViewHolder(view, loadMoreAction);
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zuia_view_message_log_entry_messages_divider, viewGroup, false);
                Integer dividerColor = (Integer) this.payload;
                Context context = viewGroup.getContext();
                return new MessagesDividerViewHolder(view, dividerColor, context);
            }
        }
    }
}
