/*
 * Holds the divider view from the inflated row, the context used to resolve colors when binding,
 * and an optional color that, when non-null, overrides the regular divider's text and line colors.
 */
package conversation.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView;

public final class MessagesDividerViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public final MessagesDividerView dividerView;

    public final Integer dividerColor;

    public MessagesDividerViewHolder(View view, Integer num, Context context) {
        super(view);
        this.dividerColor = num;
        this.context = context;
        this.dividerView = view.findViewById(R.id.zuia_messages_divider_view);
    }
}
