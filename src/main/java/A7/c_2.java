package A7;

/** The builder of the connection banner's rendering (Jb.b_2). */
public final class c_2 {
    public boolean b;
    public Object c;
    public Object d;

    public c_2(int kind) {
    }
}
