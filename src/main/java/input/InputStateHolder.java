package input;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The composer's rendering, copied from its builder: attach (onAttach), send (onOpenLink), typing
 * (onDismiss) and text changed (onVote), and its state.
 */
public final class InputStateHolder {
    public final Function1 onAttach;
    public final Function1 onOpenLink;
    public final Function0 onDismiss;
    public final Function1 onVote;
    public final InputState inputState;

    public InputStateHolder(InputStateBuilder builder) {
        this.onAttach = (Function1) builder.onAttach;
        this.onOpenLink = (Function1) builder.onOpenLink;
        this.onDismiss = (Function0) builder.onDismiss;
        this.onVote = (Function1) builder.onVote;
        this.inputState = (InputState) builder.inputState;
    }
}
