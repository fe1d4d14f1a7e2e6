package a5;

/** The builder of the load state's rendering (bc.a_2). */
public final class l {
    public Object b;

    public l(int kind) {
    }
}
