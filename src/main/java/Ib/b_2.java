package Ib;

import com.google.android.gms.internal.measurement.W1_2;

/** The create button's rendering: its action (b) and state (c). */
public final class b_2 {
    public final Object b;
    public final c_2 c;

    public b_2(W1_2 builder) {
        this.b = builder.b;
        this.c = (c_2) builder.c;
    }

    public W1_2 a() {
        W1_2 builder = new W1_2();
        builder.b = b;
        builder.c = c;
        return builder;
    }
}
