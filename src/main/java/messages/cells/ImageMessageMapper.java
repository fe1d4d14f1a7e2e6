/*
 * Fills an ImageCellState from an image message: remote and optional local URIs, image fields,
 * message actions, colours, an error text and an icon index. Only the input's error and pending
 * flags are kept.
 */
package messages.cells;

import android.net.Uri;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import chat.ChatEvent;

import app.imagecell.ImageCellState;
import app.imagecell.ImageCellView;

import zendesk.conversationkit.android.model.MessageContent;

public final class ImageMessageMapper extends Lambda implements Function1 {
    public final int backgroundColor;
    public final MessageContent.Image image;
    public final ImageCellView imageOptions;
    public final Integer actionTextColor;
    public final Integer actionColor;
    public final ViewGroup parent;
    public final ChatEvent status;
    public final int textColor;

    public ImageMessageMapper(MessageContent.Image image, ViewGroup parent, ChatEvent status, ImageCellView imageOptions, int textColor, int backgroundColor, Integer actionColor, Integer actionTextColor) {
        super(1);
        this.image = image;
        this.parent = parent;
        this.status = status;
        this.imageOptions = imageOptions;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.actionColor = actionColor;
        this.actionTextColor = actionTextColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageCellState imageCellState = (ImageCellState) obj;
        MessageContent.Image image = this.image;
        Uri uri = Uri.parse(image.c);
        Uri localUri = null;
        String localPath = image.d;
        // localUri stays null when image.d is null, so a state can carry only the remote URI.
        if (localPath != null) {
            localUri = Uri.parse(localPath);
        }
        // The error text is read from the parent's context on every invocation.
        String errorText = this.parent.getContext().getString(2131886549);
        ChatEvent chatEvent = this.status;
        // The icon index comes from the event's position and direction, like the icon lookups in
        // FileMessageMapper.
        int iconIndex = MessageViewUtils.getIconIndex(chatEvent.position, chatEvent.direction);
        // Actions are built from the chat event with the image view's context, not the parent's.
        ArrayList messageActions = MessageViewUtils.getMessageActions(chatEvent, this.imageOptions.getContext());
        // The text and bubble colours are always set. actionColor and actionTextColor may pass through as null.
        return imageCellState.copy(uri, localUri, image.e, image.b, imageCellState.isError(), imageCellState.isPending(), messageActions, this.textColor, this.backgroundColor, this.actionColor, this.actionTextColor, errorText, iconIndex);
    }
}
