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
    public final Integer carouselTint;
    public final Integer secondaryTint;
    public final Integer formTint;
    /** The outbound bubble colour. */
    public final Integer textColor;
    /** The colour of text on an outbound bubble. */
    public final Integer backgroundColor;
    public final Integer accentColor;

    public MessageViewHolder(View view, Integer carouselTint, Integer secondaryTint, Integer formTint, Integer textColor, Integer backgroundColor, Integer accentColor) {
        super(view);
        this.avatarView = view.findViewById(R.id.zuia_avatar);
        this.labelView = view.findViewById(R.id.zuia_label);
        this.contentView = view.findViewById(R.id.zuia_content);
        this.receiptView = view.findViewById(R.id.zuia_receipt);
        this.carouselTint = carouselTint;
        this.secondaryTint = secondaryTint;
        this.formTint = formTint;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
    }
}
