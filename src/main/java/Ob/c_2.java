package Ob;

/** The dialog's state: title (a), message (b), loading (c), background (d), title (e) and message (f) colours. */
public final class c_2 {
    public final String a;
    public final String b;
    public final boolean c;
    public final int d;
    public final int e;
    public final int f;

    public c_2(String a, String b, boolean c, int d, int e, int f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** A copy of [state] with these values. */
    public static c_2 a(c_2 state, String a, String b, boolean c, int d, int e, int f) {
        return new c_2(a, b, c, d, e, f);
    }
}
