/*
 * Restyles an image cell's state for a file-upload message. It picks the text colour and the
 * bubble colour from the message's direction and delivery status. When the caller passed no colour
 * it falls back to fixed colour resources, and some cases are dimmed to half alpha. Two URIs, the
 * failed and pending flags and an icon index from MessageViewUtils are written into a copy of the
 * incoming state, and the copy keeps the other fields. FileUploadCellUpdater calls it to build the
 * state part of a rendering.
 */
package messages.cells;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import app.imagecell.ImageCellState;
import app.imagecell.ImageCellView;

import chat.ChatEvent;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;

import model.DeliveryStatus;

import zendesk.conversationkit.android.model.MessageContent;

public final class FileUploadBubbleUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Null means the bubble starts from a fixed default colour resource.
     */
    public final Integer backgroundColor;
    public final ImageCellView cellView;
    public final ChatEvent message;
    /**
     * Null means a fixed text colour resource is used instead, both at full and at half alpha.
     */
    public final Integer textColor;
    public final MessageContent.FileUpload fileUpload;

    public FileUploadBubbleUpdater(Integer backgroundColor, ImageCellView cellView, ChatEvent chatEvent, Integer textColor, MessageContent.FileUpload fileUpload) {
        super(1);
        this.backgroundColor = backgroundColor;
        this.cellView = cellView;
        this.message = chatEvent;
        this.textColor = textColor;
        this.fileUpload = fileUpload;
    }

    @Override 
    public final Object invoke(final Object obj) {
        ImageCellState state = (ImageCellState) obj;
        View view = this.cellView;
        Integer backgroundColor = this.backgroundColor;
        int bubbleColor;
        // This is only the starting bubble colour: the direction and status switch below may
        // replace it or dim it.
        if (backgroundColor != null) {
            bubbleColor = backgroundColor;
        } else {
            bubbleColor = ContextCompat.getColor(view.getContext(), 2131100710);
        }
        ChatEvent message = this.message;
        int targetType = message.direction;
        DeliveryStatus status = message.deliveryStatus;
        int textColor;
        // Type 1 always uses a fixed resource colour, and the given text colour is ignored.
        if (targetType == 1) {
            textColor = ContextCompat.getColor(view.getContext(), 2131100712);
        } else {
            Integer givenTextColor = this.textColor;
            // Only type 2 with SENT uses the given text colour at full strength. Every other case uses
            // it at half alpha.
            if (targetType == 2 && status == DeliveryStatus.SENT) {
                textColor = givenTextColor != null ? givenTextColor.intValue() : ContextCompat.getColor(view.getContext(), 2131100713);
            } else {
                int baseColor;
                if (givenTextColor != null) {
                    baseColor = givenTextColor;
                } else {
                    baseColor = ContextCompat.getColor(view.getContext(), 2131100713);
                }
                // Halving keeps red, green and blue as they are. An opaque colour with alpha 255
                // gets roundToInt(127.5) = 128, and alpha 0 stays 0.
                textColor = Color.argb(MathKt.roundToInt(Color.alpha(baseColor) * 0.5F), Color.red(baseColor), Color.green(baseColor),
                        Color.blue(baseColor));
            }
        }

        int targetType2 = message.direction;
        // Direction 1 gets a fixed bubble colour without consulting status, so a null status does
        // not throw on this path.
        if (targetType2 == 1) {
            bubbleColor = ContextCompat.getColor(view.getContext(), 2131100711);
        } else {
            // A null status throws NullPointerException here. A DeliveryStatus constant not listed
            // throws NoWhenBranchMatchedException.
            switch (status) {
                case PENDING:
                    // Pending halves the alpha of the starting colour, whether it came from the
                    // caller or from the default resource.
                    bubbleColor = Color.argb(MathKt.roundToInt(Color.alpha(bubbleColor) * 0.5F), Color.red(bubbleColor),
                            Color.green(bubbleColor), Color.blue(bubbleColor));
                    break;
                // Sent keeps the starting colour unchanged.
                case SENT:
                    break;
                case FAILED:
                    {
                        // Failed discards the starting colour and uses a fixed resource colour at
                        // half alpha instead.
                        int errorColor = ContextCompat.getColor(view.getContext(), 2131100704);
                        bubbleColor = Color.argb(MathKt.roundToInt(Color.alpha(errorColor) * 0.5F), Color.red(errorColor),
                                Color.green(errorColor), Color.blue(errorColor));
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        MessageContent.FileUpload fileUpload = this.fileUpload;
        // Both URIs are parsed from the same field of the upload, so the two URI slots of the
        // state hold the same location.
        Uri uri = Uri.parse(fileUpload.b);
        Uri previewUri = Uri.parse(fileUpload.b);

        boolean failed = status == DeliveryStatus.FAILED;
        boolean pending = status == DeliveryStatus.PENDING;
        // Position 1 to 4 with direction 1 maps to 1 to 4, and with direction 2 to 5 to 8. For
        // example, position 3 with direction 2 gives 7, and any other pair gives 1.
        int iconIndex = MessageViewUtils.getIconIndex(message.position, targetType2);

        // The message text, actions, action colours and error text keep their values from state.
        return state.copy(uri, previewUri, fileUpload.e,
                state.getMessageText(), failed, pending, state.getActions(),
                textColor, bubbleColor, state.getActionColor(), state.getActionTextColor(), state.getErrorText(), iconIndex);
    }
}
