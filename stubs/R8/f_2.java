// Stands in for kotlin-reflect's Name under a shortened name: wraps the real one.
package R8;

public final class f_2 {
    public final kotlin.reflect.jvm.internal.impl.name.Name real;

    public f_2(kotlin.reflect.jvm.internal.impl.name.Name real) {
        this.real = real;
    }
}
