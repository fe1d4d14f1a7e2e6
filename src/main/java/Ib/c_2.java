package Ib;

/** The create button's state: label (a), shown (b), background (c), label (d) and progress (e) colours. */
public final class c_2 {
    public final String a;
    public final boolean b;
    public final Integer c;
    public final Integer d;
    public final Integer e;

    public c_2(String a, boolean b, Integer c, Integer d, Integer e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
