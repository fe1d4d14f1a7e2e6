package rendering;

/** A one-value builder: a renderer reads value, replaces it and builds the new state from it. */
public final class StateBuilder {
    public final int kind;
    public Object value;

    public StateBuilder(int kind) {
        this.kind = kind;
    }
}
