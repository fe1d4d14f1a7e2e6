package app.lambdas;

/** Three values and the kind of holder they make (a storage entry: store, key and type). */
public final class HeaderBuilder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public HeaderBuilder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
