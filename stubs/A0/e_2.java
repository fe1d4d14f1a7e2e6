// Stands in for kotlin-reflect's TypeTable under a shortened name: wraps the real one.
package A0;

public final class e_2 {
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable real;

    public e_2(kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable real) {
        this.real = real;
    }
}
