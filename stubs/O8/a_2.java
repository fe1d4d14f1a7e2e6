// Stands in for kotlin-reflect's BinaryVersion under a shortened name: wraps the real one.
package O8;

public final class a_2 {
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion real;

    public a_2(kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion real) {
        this.real = real;
    }
}
