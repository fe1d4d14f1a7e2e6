// Stands in for kotlin-reflect's FqNameUnsafe under a shortened name: wraps the real one.
package R8;

public final class d_2 {
    public final kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe real;

    public d_2(kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe real) {
        this.real = real;
    }

    public final c_2 g() {
        return new c_2(real.toSafe());
    }
}
