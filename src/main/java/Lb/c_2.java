package Lb;

/** The navigation's rendering: its action (a) and state (b). */
public final class c_2 {
    public final Object a;
    public final d_2 b;

    public c_2(b_2 builder) {
        this.a = builder.b;
        this.b = (d_2) builder.c;
    }
}
