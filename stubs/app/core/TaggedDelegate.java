// Stand-in for ML Kit's lazy component holder under the app's name (not served): a kind and its value.
package app.core;

public final class TaggedDelegate {
    public final int kind;
    public final Object value;

    public TaggedDelegate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
