package Ob;

/** The dialog's state: title, message, loading, and the background, title and message colours. */
public final class DialogState {
    public final String title;
    public final String message;
    public final boolean loading;
    public final int backgroundColor;
    public final int titleColor;
    public final int messageColor;

    public DialogState(String title, String message, boolean loading, int backgroundColor, int titleColor, int messageColor) {
        this.title = title;
        this.message = message;
        this.loading = loading;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.messageColor = messageColor;
    }

    /** A copy of [state] with these values. */
    public static DialogState copy(DialogState state, String title, String message, boolean loading, int backgroundColor, int titleColor, int messageColor) {
        return new DialogState(title, message, loading, backgroundColor, titleColor, messageColor);
    }
}
