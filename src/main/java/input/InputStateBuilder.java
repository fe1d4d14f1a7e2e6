package input;

/** The builder of the composer's rendering (InputStateHolder): its handlers and its state. */
public final class InputStateBuilder {
    public final int kind;
    public Object onAttach;
    public Object onOpenLink;
    public Object onDismiss;
    public Object onVote;
    public Object inputState;

    public InputStateBuilder(int kind) {
        this.kind = kind;
    }
}
