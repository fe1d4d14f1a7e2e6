// Stands in for kotlin-reflect's NameResolver under a shortened name: wraps the real one.
package O8;

public final class f_2 {
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver real;

    public f_2(kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver real) {
        this.real = real;
    }
}
