package app.coroutines;

public final class TypedState extends State {
    public final int kind;
    public final Object value;

    public TypedState(int i, int i2, Object obj) {
        // The second int is the code passed to State. The first is stored as kind.
        super(i2);
        this.value = obj;
        this.kind = i;
    }
}
