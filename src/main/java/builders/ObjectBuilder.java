package builders;

/** A one-value builder: a renderer reads value, replaces it and builds the new state from it. */
public final class ObjectBuilder {
    public final int kind;
    public Object value;

    public ObjectBuilder(int kind) {
        this.kind = kind;
    }
}
