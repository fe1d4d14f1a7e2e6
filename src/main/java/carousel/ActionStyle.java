package carousel;

/** A carousel's text colour, its start padding (past the avatar), action colours and whether it ends a group. */
public final class ActionStyle {
    public final int textColor;
    public final int startPadding;
    public final Integer actionColor;
    public final Integer actionTextColor;
    public final boolean groupEnd;

    public ActionStyle(int textColor, int startPadding, Integer actionColor, Integer actionTextColor, boolean groupEnd) {
        this.textColor = textColor;
        this.startPadding = startPadding;
        this.actionColor = actionColor;
        this.actionTextColor = actionTextColor;
        this.groupEnd = groupEnd;
    }
}
