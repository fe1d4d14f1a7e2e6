// Stands in for kotlin-reflect's DeserializationContext under a shortened name (b: its type table,
// d: its name resolver): wraps the real one.
package I2;

public final class t_2 {
    public final kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext real;
    public final Object b;
    public final Object d;

    public t_2(kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext real) {
        this.real = real;
        this.b = new A0.e_2(real.getTypeTable());
        this.d = new O8.f_2(real.getNameResolver());
    }
}
