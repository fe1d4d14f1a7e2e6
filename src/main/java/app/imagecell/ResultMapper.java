package app.imagecell;

import com.google.firebase.messaging.q_2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

import textcell.TextCellState;
import textcell.TextCellWrapper;

public final class ResultMapper extends Lambda implements Function1 {
    // 0 maps a TextCellState, 1 maps a TextCellWrapper: the text cell under the image.
    public final int mode;
    public final ImageCellState state;
    public final ImageCellView cellView;

    /**
     * This parameter order selects mode 0; the swapped order below selects mode 1.
     */
    public ResultMapper(ImageCellState imageCellState, ImageCellView cellView) {
        super(1);
        this.mode = 0;
        this.state = imageCellState;
        this.cellView = cellView;
    }

    public ResultMapper(ImageCellView cellView, ImageCellState imageCellState) {
        super(1);
        this.mode = 1;
        this.cellView = cellView;
        this.state = imageCellState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 ignores its argument and builds content only from state and the cell view.
        switch (mode) {
            case 0:
                {
                    ImageCellState state = this.state;
                    String messageText = state.getMessageText();
                    // A null message text becomes an empty string.
                    String text = messageText == null ? "" : messageText;
                    ImageCellView cellView = this.cellView;
                    int backgroundDrawable = ImageCellView.resolveBackgroundDrawable(cellView);
                    // Actions and action colours come from the cell view's current state, while
                    // text and bubble colours come from this.state; the shape follows the direction.
                    ImageCellState current = cellView.current.state;
                    List actions = current.getActions();
                    return new TextCellState(text, actions, state.getTextColor(), state.getBackgroundColor(), backgroundDrawable, current.getActionColor(), current.getActionTextColor());
                }
            default:
                {
                    TextCellWrapper model = (TextCellWrapper) obj;
                    q_2 builder = new q_2(26);
                    builder.b = model.wrappedHandler;
                    TextCellState content = (TextCellState) (builder.e = model.state);
                    ImageCellView cellView = this.cellView;
                    // Replaces the copied content with a fresh mode-0 result; the argument order
                    // picks mode 0, which ignores the content passed in.
                    builder.e = (TextCellState) new ResultMapper(this.state, cellView).invoke(content);
                    builder.d = cellView.current.eventHandler;
                    return new TextCellWrapper(builder);
                }
        }
    }
}
