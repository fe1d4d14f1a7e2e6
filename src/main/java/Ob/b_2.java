package Ob;

/** The dialog's rendering: its action (a), dismiss (b) and state (c). */
public final class b_2 {
    public final Object a;
    public final Object b;
    public final c_2 c;

    public b_2(A2.m_2 builder) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = (c_2) builder.d;
    }
}
