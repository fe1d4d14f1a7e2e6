package Jb;

/** The connection banner's rendering: its dismiss action (a), whether it is dismissed (b), its state (c). */
public final class b_2 {
    public final Object a;
    public final boolean b;
    public final e_2 c;

    public b_2(A7.c_2 builder) {
        this.a = builder.c;
        this.b = builder.b;
        this.c = (e_2) builder.d;
    }
}
