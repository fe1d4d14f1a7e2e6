// Stands in for kotlin-reflect's ClassDescriptor under a shortened name: wraps the real one. n0()
// is its kind counted from 1 (2 = INTERFACE, 6 = OBJECT).
package t8;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public class e_2 extends g_2 {
    public e_2(ClassDescriptor real) {
        super(real);
    }

    /** A descriptor read from class metadata comes as g9.h_2. */
    public static e_2 of(ClassDescriptor real) {
        return real instanceof DeserializedClassDescriptor ? new g9.h_2((DeserializedClassDescriptor) real) : new e_2(real);
    }

    private ClassDescriptor descriptor() {
        return (ClassDescriptor) real;
    }

    public final int n0() {
        return descriptor().getKind().ordinal() + 1;
    }

    public final java.util.Collection G() {
        return descriptor().getConstructors();
    }

    public final i9.x_2 r() {
        return new i9.x_2(descriptor().getDefaultType());
    }

    public final b9.n_2 a0() {
        return new b9.n_2(descriptor().getStaticScope());
    }
}
