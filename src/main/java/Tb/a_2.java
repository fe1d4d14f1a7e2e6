package Tb;

/** The header's rendering: its action (a) and state (b). */
public final class a_2 {
    public final Object a;
    public final b_2 b;

    public a_2(Lb.b_2 builder) {
        this.a = builder.b;
        this.b = (b_2) builder.c;
    }
}
