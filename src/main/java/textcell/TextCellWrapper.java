package textcell;

import com.google.firebase.messaging.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A text cell's state with its handlers: a tap on the cell (b), a tapped action's uri (c), an
 * action tap to track (d: text, type) and the state (e).
 */
public final class TextCellWrapper {
    public final Function1 wrappedHandler;
    public final Function1 onActionClick;
    public final Function2 onActionTracked;
    public final TextCellState state;

    public TextCellWrapper(q_2 builder) {
        this.wrappedHandler = (Function1) builder.b;
        this.onActionClick = (Function1) builder.c;
        this.onActionTracked = (Function2) builder.d;
        this.state = (TextCellState) builder.e;
    }

    public TextCellWrapper() {
        this.wrappedHandler = null;
        this.onActionClick = null;
        this.onActionTracked = null;
        this.state = new TextCellState();
    }
}
