package rb;

import java.util.List;

/** The list's state: its header (b) and rows (c). */
public final class h_2 {
    public final Object b;
    public final List c;

    public h_2(Object b, List c) {
        this.b = b;
        this.c = c;
    }
}
