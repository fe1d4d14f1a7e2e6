/*
 * State with a value plus a caller-supplied hash and version; the hash is not computed here.
 */
package app.coroutines;

public final class TypedState extends State {
    public final int hashCode;
    public final Object value;

    public TypedState(int hashCode, int version, Object value) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
