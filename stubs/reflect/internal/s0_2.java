// Stands in for kotlin-reflect's ReflectProperties.LazySoftVal under a shortened name: wraps the
// real one.
package reflect.internal;

public final class s0_2 {
    public final kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal real;

    public s0_2(kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal real) {
        this.real = real;
    }

    public final Object invoke() {
        return real.invoke();
    }
}
