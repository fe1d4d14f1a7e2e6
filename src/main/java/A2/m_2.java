package A2;

/** The builder of the dialog's rendering (Ob.b_2): action (b), dismiss (c), state (d). */
public final class m_2 {
    public Object b;
    public Object c;
    public Object d;

    public m_2(int kind) {
    }
}
