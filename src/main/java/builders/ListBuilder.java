package builders;

/** A builder of a list view's state: a renderer reads fieldValues, replaces it and builds the new state. */
public final class ListBuilder {
    public final int kind;
    public Object fieldValues;

    public ListBuilder(int kind) {
        this.kind = kind;
    }
}
