package app.handlers;

/** A builder of a view state with a click handler (target) and the state it wraps (delegate). */
public final class MultiTypeHandler {
    public final int kind;
    public Object target;
    public Object delegate;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }
}
