package messages.cells;

import android.net.Uri;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import chat.ChatEvent;

import app.imagecell.ImageCellState;
import app.imagecell.ImageOptions;

import zendesk.conversationkit.android.model.MessageContent;

/**
 * Copies an image message's URIs, sizes, actions, label and icon into the given ImageCellState.
 */
public final class ImageMessageMapper extends Lambda implements Function1 {
    public final int height;
    public final MessageContent.Image image;
    public final ImageOptions mapper;
    public final Integer minHeight;
    public final Integer minWidth;
    public final ViewGroup parent;
    public final ChatEvent status;
    public final int width;

    public ImageMessageMapper(MessageContent.Image messageContent$Image, ViewGroup viewGroup, ChatEvent chatEvent, ImageOptions imageOptions, int i, int i2, Integer num, Integer num2) {
        super(1);
        this.image = messageContent$Image;
        this.parent = viewGroup;
        this.status = chatEvent;
        this.mapper = imageOptions;
        this.width = i;
        this.height = i2;
        this.minWidth = num;
        this.minHeight = num2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageCellState imageCellState = (ImageCellState) obj;
        MessageContent.Image messageContent$Image = this.image;
        // .c is always parsed. .d is optional, and when it is null the second URI stays null.
        Uri parse = Uri.parse(messageContent$Image.c);
        Uri uri = null;
        String str = messageContent$Image.d;
        if (str != null) {
            uri = Uri.parse(str);
        }
        // The label is resolved from the parent's context on every call.
        String string = this.parent.getContext().getString(2131886549);
        ChatEvent chatEvent = this.status;
        // Icon index and actions both derive from the event's position and direction.
        int iconIndex = MessageViewUtils.getIconIndex(chatEvent.position, chatEvent.direction);
        ArrayList messageActions = MessageViewUtils.getMessageActions(chatEvent, this.mapper.getContext());
        // Width and height are always set. minWidth and minHeight may pass through as null.
        Integer num = this.width;
        Integer num2 = this.height;
        return imageCellState.copy(parse, uri, messageContent$Image.e, messageContent$Image.b, imageCellState.isError(), imageCellState.isPending(), messageActions, num, num2, this.minWidth, this.minHeight, string, iconIndex);
    }
}
