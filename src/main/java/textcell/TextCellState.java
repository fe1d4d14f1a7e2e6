/*
 * Every field is final and set once by the constructor; the no-argument form gives an empty cell,
 * which TextCellWrapper's own no-argument form uses as its state.
 */
package textcell;

import java.util.List;

/** What a text cell shows: the text, its action buttons, colours and the bubble shape's icon. */
public final class TextCellState {
    public final String messageText;
    public final List actions;
    /**
     * The colours and the drawable are boxed Integers so that each can be null, as the empty cell
     * leaves them.
     */
    public final Integer textColor;
    public final Integer backgroundColor;
    public final Integer backgroundDrawable;
    public final Integer primaryColor;
    public final Integer secondaryColor;

    public TextCellState(String messageText, List actions, Integer textColor, Integer backgroundColor, Integer backgroundDrawable, Integer primaryColor, Integer secondaryColor) {
        this.messageText = messageText;
        this.actions = actions;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundDrawable = backgroundDrawable;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public TextCellState() {
        this("", null, null, null, null, null, null);
    }
}
