package B1;

/**
 * The builder of the list screen's rendering: its callbacks (b retry, c back, d select, e refresh,
 * f message, g load, h close) and its view state (i), read by ConversationsListCallbacks.
 */
public final class e_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
}
