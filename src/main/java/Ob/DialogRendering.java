package Ob;

/** The dialog's rendering: its action, dismiss and state. */
public final class DialogRendering {
    public final Object action;
    public final Object onDismiss;
    public final DialogState state;

    public DialogRendering(A2.DialogRenderingBuilder builder) {
        this.action = builder.action;
        this.onDismiss = builder.onDismiss;
        this.state = (DialogState) builder.state;
    }
}
