// Stands in for kotlin-reflect's KClassImpl.Data under a shortened name: the descriptor (a()), the
// simple name (d) and the qualified name (e) of the class, from the real KClassImpl. l holds the
// data's delegated properties, read for their index only.
package reflect.internal;

public final class v_2 {
    public static final kotlin.reflect.KProperty[] l = new kotlin.reflect.KProperty[4];
    public final kotlin.reflect.jvm.internal.KClassImpl real;
    public final s0_2 d;
    public final s0_2 e;

    public v_2(k8.c_2 owner) {
        this.real = new kotlin.reflect.jvm.internal.KClassImpl(owner.d());
        this.d = t0_2.h(real::getSimpleName);
        this.e = t0_2.h(real::getQualifiedName);
    }

    public final t8.e_2 a() {
        return t8.e_2.of(real.getDescriptor());
    }
}
