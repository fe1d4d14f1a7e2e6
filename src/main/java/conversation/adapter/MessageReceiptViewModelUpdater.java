/*
 * Builds the receipt's MessageReceiptState from values captured at construction; the state
 * argument it is invoked with is not read.
 */
package conversation.adapter;

import android.graphics.Color;

import app.receipt.MessageReceiptPosition;
import app.receipt.MessageReceiptState;
import chat.ChatReceipt;
import androidx.core.content.ContextCompat;
import model.DeliveryStatus;

/**
 * The receipt under a message: its label, and the status icon where the content shows a status;
 * a failed message's receipt takes the danger colour, others the label colour.
 */
public final class MessageReceiptViewModelUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MessageViewHolder holder;
    public final ChatReceipt receipt;
    public final boolean showsStatus;
    public final int side;
    public final DeliveryStatus status;
    public final boolean unsupported;
    public final int kind;

    public MessageReceiptViewModelUpdater(MessageViewHolder holder, ChatReceipt receipt, boolean showsStatus, int side, DeliveryStatus status, boolean unsupported, int kind) {
        super(1);
        this.holder = holder;
        this.receipt = receipt;
        this.showsStatus = showsStatus;
        this.side = side;
        this.status = status;
        this.unsupported = unsupported;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        // Resolved through the row's context, so the colour follows its theme; any status other
        // than FAILED, null included, gets the label colour.
        int color = ContextCompat.getColor(holder.itemView.getContext(), status == DeliveryStatus.FAILED ? R.color.zuia_color_danger : R.color.zuia_color_label);
        // Example: showsStatus true, receipt.showIcon true and unsupported false shows the icon;
        // any one of them flipped hides it. Both colour slots take the same colour.
        return new MessageReceiptState(receipt.label, MessageReceiptPosition.NONE, showsStatus && receipt.showIcon && !unsupported, color, color, false);
    }
}
