/*
 * Acts as the Function1 that maps one ImageCellRendering to the next. ImageMessageMapper builds
 * the new state from the captured content, views, message and colours. The click handler becomes a
 * SwitchLambda and the event handler a StringPairConsumer, and both capture the same settings.
 * From the incoming rendering only the state is kept as input; its click handler is copied and
 * then overwritten.
 */
package messages.cells;

import android.view.ViewGroup;

import app.imagecell.ImageCellState;
import app.imagecell.ImageCellView;
import app.imagecell.ImageCellRendering;
import app.lambdas.HeaderBuilder;
import app.lambdas.SwitchLambda;

import chat.ChatEvent;

import kotlin.jvm.functions.Function1;

import chat.ChatSettings;

import zendesk.conversationkit.android.model.MessageContent;

/**
 * Turns one image cell's ImageCellRendering into a new one. The state is restyled for this message,
 * and the click and event handlers are rebound to this message and callbacks.
 */
public final class ImageCellUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final MessageContent.Image content;
    public final ViewGroup bubble;
    public final ChatEvent message;
    public final ImageCellView imageOptions;
    /**
     * The text and background colours are plain ints and always present, while the two action
     * colours may be null.
     */
    public final int textColor;
    public final int backgroundColor;
    public final Integer actionColor;
    public final Integer actionTextColor;
    public final ChatSettings callbacks;

    public ImageCellUpdater(MessageContent.Image image, ViewGroup viewGroup, ChatEvent chatEvent, ImageCellView imageOptions, int textColor, int backgroundColor, Integer actionColor, Integer actionTextColor, ChatSettings callbacks) {
        super(1);
        this.content = image;
        this.bubble = viewGroup;
        this.message = chatEvent;
        this.imageOptions = imageOptions;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.actionColor = actionColor;
        this.actionTextColor = actionTextColor;
        this.callbacks = callbacks;
    }

    @Override 
    public final Object invoke(final Object obj) {
        ImageCellRendering resultHandlers = (ImageCellRendering) obj;
        HeaderBuilder builder = new HeaderBuilder(25);
        builder.onClick = resultHandlers.onClick;
        // The state is stored in the builder and cast in one step. The mapped state replaces it
        // two lines later.
        ImageCellState imageCellState = (ImageCellState) (builder.options = resultHandlers.state);
        Integer actionColor = this.actionColor;
        Integer actionTextColor = this.actionTextColor;
        MessageContent.Image content = this.content;
        ViewGroup bubble = this.bubble;
        ChatEvent message = this.message;
        ImageCellView imageOptions = this.imageOptions;
        int textColor = this.textColor;
        int backgroundColor = this.backgroundColor;
        ImageMessageMapper stateUpdater = new ImageMessageMapper(content, bubble, message, imageOptions, textColor, backgroundColor, actionColor, actionTextColor);
        ImageCellState copy = (ImageCellState) stateUpdater.invoke(imageCellState);
        builder.options = copy;
        final ChatEvent chatEvent = this.message;
        final ChatSettings callbacks = this.callbacks;
        // Both handlers are built anew on each call instead of being reused from the old
        // rendering, so they always refer to this updater's message and settings.
        builder.onClick = new SwitchLambda(18, chatEvent, callbacks);
        builder.eventHandler = new StringPairConsumer(callbacks, 0);

        return new ImageCellRendering(builder);
    }
}
