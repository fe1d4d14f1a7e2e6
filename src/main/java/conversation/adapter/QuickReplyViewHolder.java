/*
 * Holds the quick-reply view found in the inflated row and the tint the delegate gave when the
 * holder was created.
 */
package conversation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.ui.android.conversation.quickreply.QuickReplyView;

public final class QuickReplyViewHolder extends RecyclerView.ViewHolder {
    public final Integer tint;

    public final QuickReplyView quickReplyView;

    public QuickReplyViewHolder(View view, Integer num) {
        super(view);
        this.tint = num;
        this.quickReplyView = view.findViewById(R.id.zuia_quick_reply_view);
    }
}
