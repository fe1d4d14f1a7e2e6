package Jb;

/** The connection banner's state: what it shows (a). */
public final class e_2 {
    public final c_2 a;

    public e_2(c_2 a) {
        this.a = a;
    }
}
