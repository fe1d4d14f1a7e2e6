// Stands in for kotlin-reflect's PrimitiveType under a shortened name (a: its type name, b: its
// array's): wraps the real one.
package q8;

public final class j_2 {
    public final kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType real;
    public final R8.f_2 a;
    public final R8.f_2 b;

    public j_2(kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType real) {
        this.real = real;
        this.a = new R8.f_2(real.getTypeName());
        this.b = new R8.f_2(real.getArrayTypeName());
    }
}
