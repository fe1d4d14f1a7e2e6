// Stands in for kotlin-reflect's JvmPrimitiveType under a shortened name: wraps the real one.
package Z8;

public final class c_2 {
    public final kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType real;

    public c_2(kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType real) {
        this.real = real;
    }

    public static c_2 b(String name) {
        return new c_2(kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType.get(name));
    }

    public final q8.j_2 d() {
        return new q8.j_2(real.getPrimitiveType());
    }
}
