package rb;

import com.google.android.gms.internal.measurement.F1_2;

/** The list's rendering: row tap (a), row action (b), end of list reached (c), state (d). */
public final class k {
    public final Object a;
    public final Object b;
    public final Object c;
    public final h_2 d;

    public k(F1_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = (h_2) builder.d;
    }
}
