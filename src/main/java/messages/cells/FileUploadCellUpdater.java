/*
 * Rebuilds the rendering of an image cell that shows a file upload. It copies the incoming
 * rendering into a builder and replaces the state with the one FileUploadBubbleUpdater computes
 * from the captured colours, message and upload. It replaces the click handler with a
 * FileUploadListener bound to the same message, action, settings and upload. The result is a new
 * ImageCellRendering built from the builder.
 */
package messages.cells;

import app.imagecell.ImageCellState;
import app.imagecell.ImageCellView;
import app.imagecell.ImageCellRendering;
import app.lambdas.HeaderBuilder;

import chat.ChatEvent;

import kotlin.jvm.functions.Function1;

import chat.ChatSettings;

import zendesk.conversationkit.android.model.MessageContent;

public final class FileUploadCellUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Integer backgroundColor;
    public final ImageCellView cellView;
    public final ChatEvent message;
    public final Integer textColor;
    public final MessageContent.FileUpload fileUpload;
    public final Function1 action;
    public final ChatSettings callbacks;

    public FileUploadCellUpdater(Integer backgroundColor, ImageCellView cellView, ChatEvent chatEvent, Integer textColor, MessageContent.FileUpload fileUpload, Function1 function1, ChatSettings callbacks) {
        super(1);
        this.backgroundColor = backgroundColor;
        this.cellView = cellView;
        this.message = chatEvent;
        this.textColor = textColor;
        this.fileUpload = fileUpload;
        this.action = function1;
        this.callbacks = callbacks;
    }

    @Override 
    public final Object invoke(final Object obj) {
        ImageCellRendering resultHandlers = (ImageCellRendering) obj;
        HeaderBuilder builder = new HeaderBuilder(25);
        // The old click handler is copied first but is overwritten further down, so only the new
        // listener ends up in the result.
        builder.onClick = resultHandlers.onClick;
        ImageCellState imageCellState = (ImageCellState) (builder.options = resultHandlers.state);
        FileUploadBubbleUpdater fileUploadBubbleUpdater = new FileUploadBubbleUpdater(this.backgroundColor, this.cellView, this.message, this.textColor, this.fileUpload);
        // The bubble updater starts from the old state, so the fields it leaves alone, such as
        // message text and actions, carry over.
        builder.options = (ImageCellState) fileUploadBubbleUpdater.invoke(imageCellState);

        final ChatEvent chatEvent = this.message;
        final ChatSettings callbacks = this.callbacks;
        final var action = this.action;
        final var file = this.fileUpload;

        // The listener holds the message, action, settings and upload it was given, so a click
        // acts on this message rather than on whatever the cell shows later.
        builder.onClick = new fileupload.FileUploadListener(chatEvent, action, callbacks, file, 2);

        return new ImageCellRendering(builder);
    }
}
