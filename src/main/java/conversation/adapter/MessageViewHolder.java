/*
 * Looks up the row's avatar, label, content and receipt views once, when the holder is made, and
 * keeps them with six colours fixed for the holder's lifetime.
 */
package conversation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

/** The views of a message row and the colours its delegate held when it was made. */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final AvatarImageView avatarView;
    public final TextView labelView;
    public final LinearLayout contentView;
    public final MessageReceiptView receiptView;
    /**
     * The colours are nullable as passed in; code reading them must check for null before unboxing
     * to an int.
     */
    public final Integer carouselTint;
    public final Integer onActionColor;
    public final Integer formTint;
    /** The outbound bubble colour. */
    public final Integer messageColor;
    /** The colour of text on an outbound bubble. */
    public final Integer onMessageColor;
    public final Integer actionColor;

    public MessageViewHolder(View view, Integer carouselTint, Integer onActionColor, Integer formTint, Integer messageColor, Integer onMessageColor, Integer actionColor) {
        super(view);
        // Each lookup searches the given row view by id; a layout without one of these ids leaves
        // that field null, and a view of another type fails the cast here.
        this.avatarView = view.findViewById(R.id.zuia_avatar);
        this.labelView = view.findViewById(R.id.zuia_label);
        this.contentView = view.findViewById(R.id.zuia_content);
        this.receiptView = view.findViewById(R.id.zuia_receipt);
        this.carouselTint = carouselTint;
        this.onActionColor = onActionColor;
        this.formTint = formTint;
        this.messageColor = messageColor;
        this.onMessageColor = onMessageColor;
        this.actionColor = actionColor;
    }
}
