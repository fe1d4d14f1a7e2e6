package A2;

/** The builder of the dialog's rendering (Ob.DialogRendering): action, dismiss, state. */
public final class DialogRenderingBuilder {
    public Object action;
    public Object onDismiss;
    public Object state;

    public DialogRenderingBuilder(int kind) {
    }
}
