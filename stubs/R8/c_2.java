// Stands in for kotlin-reflect's FqName under a shortened name: wraps the real one.
package R8;

public final class c_2 {
    public final kotlin.reflect.jvm.internal.impl.name.FqName real;

    public c_2(kotlin.reflect.jvm.internal.impl.name.FqName real) {
        this.real = real;
    }

    public final String b() {
        return real.asString();
    }

    public final boolean d() {
        return real.isRoot();
    }

    public final d_2 i() {
        return new d_2(real.toUnsafe());
    }
}
