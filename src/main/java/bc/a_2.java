package bc;

/** The rendering of the list's load state (a). */
public final class a_2 {
    public final b_2 a;

    public a_2(a5.l builder) {
        this.a = (b_2) builder.b;
    }
}
