package messages.cells;

import android.view.ViewGroup;

import app.imagecell.ImageCellState;
import app.imagecell.ImageOptions;
import app.imagecell.ResultHandlers;
import app.lambdas.HeaderBuilder;
import app.lambdas.SwitchLambda;

import chat.ChatEvent;

import kotlin.jvm.functions.Function1;

import chat.ChatSettings;

import zendesk.conversationkit.android.model.MessageContent;

/**
 * Turns one image cell's ResultHandlers into a new one. The state is restyled for this message,
 * and the click and event handlers are rebound to this message and callbacks.
 */
public final class ImageCellUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final MessageContent.Image content;
    public final ViewGroup bubble;
    public final ChatEvent message;
    public final ImageOptions imageOptions;
    public final int maxWidth;
    public final int maxHeight;
    public final Integer colorBg;
    public final Integer tintColor;
    public final ChatSettings callbacks;

    public ImageCellUpdater(MessageContent.Image image, ViewGroup viewGroup, ChatEvent chatEvent, ImageOptions imageOptions, int maxWidth, int maxHeight, Integer colorBg, Integer tintColor, ChatSettings callbacks) {
        super(1);
        this.content = image;
        this.bubble = viewGroup;
        this.message = chatEvent;
        this.imageOptions = imageOptions;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.colorBg = colorBg;
        this.tintColor = tintColor;
        this.callbacks = callbacks;
    }

    @Override 
    public final Object invoke(final Object obj) {
        ResultHandlers resultHandlers = (ResultHandlers) obj;
        // The builder is seeded from the incoming handlers. Fields not overwritten below keep the
        // incoming values.
        HeaderBuilder builder = new HeaderBuilder(25);
        builder.onClick = resultHandlers.onClick;
        ImageCellState imageCellState = (ImageCellState) (builder.options = resultHandlers.options);
        Integer colorBg = this.colorBg;
        Integer tintColor = this.tintColor;
        MessageContent.Image content = this.content;
        ViewGroup bubble = this.bubble;
        ChatEvent message = this.message;
        ImageOptions imageOptions = this.imageOptions;
        int maxWidth = this.maxWidth;
        int maxHeight = this.maxHeight;
        // The state is rebuilt from the captured content, size limits and colours. Its result
        // replaces the options copied from the input.
        ImageMessageMapper stateUpdater = new ImageMessageMapper(content, bubble, message, imageOptions, maxWidth, maxHeight, colorBg, tintColor);
        ImageCellState copy = (ImageCellState) stateUpdater.invoke(imageCellState);
        builder.options = copy;
        final ChatEvent chatEvent = this.message;
        final ChatSettings callbacks = this.callbacks;
        // This discards the incoming onClick copied above. The new one is bound to this message
        // and callbacks.
        builder.onClick = new SwitchLambda(18, chatEvent, callbacks);
        builder.eventHandler = new StringPairConsumer(callbacks, 0);

        return new ResultHandlers(builder);
    }
}
