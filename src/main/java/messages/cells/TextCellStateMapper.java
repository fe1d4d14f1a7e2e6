/*
 * Builds a fresh TextCellState for one chat message and ignores the incoming state. The body comes
 * from the message when it is text. The text and bubble colours come from direction and delivery
 * status, with fixed resources as fallbacks. The icon and the actions come from MessageViewUtils,
 * and the two optional colours pass straight through. TextCellUpdater uses it to produce the state
 * of each rendering.
 */
package messages.cells;

import android.graphics.Color;
import android.view.View;

import chat.ChatEvent;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;

import model.DeliveryStatus;
import model.MessageContentWrapper;

import textcell.TextCellState;

import zendesk.conversationkit.android.model.MessageContent;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellStateMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ChatEvent message;
    public final TextCellView textCellView;
    /**
     * Null means the default text colour resource is used, for directions other than 1 when the
     * message has not failed.
     */
    public final Integer textColor;
    /**
     * Required base bubble colour, used only for directions other than 1.
     */
    public final int bubbleColor;
    public final Integer primaryColor;
    public final Integer secondaryColor;

    public TextCellStateMapper(ChatEvent chatEvent, TextCellView textCellView, Integer textColor, int bubbleColor, Integer primaryColor, Integer secondaryColor) {
        super(1);
        this.message = chatEvent;
        this.textCellView = textCellView;
        this.textColor = textColor;
        this.bubbleColor = bubbleColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override 
    public final Object invoke(final Object obj) {
        ChatEvent chatEvent = this.message;
        MessageContentWrapper content = chatEvent.message.g;
        String textBody = null;
        MessageContent.Text text;
        if (content instanceof MessageContent.Text) {
            text = (MessageContent.Text) content;
        } else {
            text = null;
        }
        if (text != null) {
            textBody = text.b;
        }
        // Non-text content, or text whose body is null, is shown as an empty string.
        String body = textBody == null ? "" : textBody;
        DeliveryStatus status = chatEvent.deliveryStatus;
        int direction = chatEvent.direction;
        View view = this.textCellView;
        int textColor;
        // Direction 1 gets fixed colours for text and bubble whatever the status. For other
        // directions a failed message gets a fixed error text colour before the caller's colour is
        // considered.
        if (direction == 1) {
            textColor = ContextCompat.getColor(view.getContext(), 2131100712);
        } else if (status == DeliveryStatus.FAILED) {
            textColor = ContextCompat.getColor(view.getContext(), 2131100717);
        } else {
            Integer color = this.textColor;
            textColor = color != null ? color.intValue() : ContextCompat.getColor(view.getContext(), 2131100713);
        }
        int bubbleColor;
        if (direction == 1) {
            bubbleColor = ContextCompat.getColor(view.getContext(), 2131100711);
        } else {
            // The cases depend on DeliveryStatus declaration order, so reordering the enum changes
            // each status's colour. A null status throws here, and an ordinal above 2 throws
            // NoWhenBranchMatchedException.
            int ordinal = status.ordinal();
            bubbleColor = this.bubbleColor;
            switch (ordinal) {
                case 0:
                    // Case 0 halves the alpha: a base with alpha 255 gives alpha 128 with the same
                    // red, green and blue.
                    bubbleColor = Color.argb(MathKt.roundToInt(Color.alpha(bubbleColor) * 0.5F), Color.red(bubbleColor),
                            Color.green(bubbleColor), Color.blue(bubbleColor));
                    break;
                case 1:
                    break;
                case 2:
                    // Case 2 replaces the bubble colour with a fixed resource at full alpha.
                    bubbleColor = ContextCompat.getColor(view.getContext(), 2131100706);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        int iconResId = MessageViewUtils.getIconResId(chatEvent.position, direction);
        ArrayList actions = MessageViewUtils.getMessageActions(chatEvent, view.getContext());
        return new TextCellState(body, actions, textColor, bubbleColor, iconResId, primaryColor, secondaryColor);
    }
}
