/*
 * Holds the create button's action and state, copied from a builder's fields b and c; toBuilder
 * writes them back into a new builder.
 */
package Ib;

import com.google.android.gms.internal.measurement.W1_2;

/** The create button's rendering: its action and state. */
public final class ButtonRendering {
    public final Object action;
    public final ButtonState state;

    public ButtonRendering(W1_2 builder) {
        this.action = builder.b;
        this.state = (ButtonState) builder.c;
    }

    public W1_2 toBuilder() {
        W1_2 builder = new W1_2();
        builder.b = action;
        builder.c = state;
        return builder;
    }
}
