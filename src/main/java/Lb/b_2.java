package Lb;

/** The builder of a rendering with an action (b) and a state (c): the header's and the navigation's. */
public final class b_2 {
    public Object b;
    public Object c;

    public b_2(int kind) {
    }
}
