// Stands in for kotlin-reflect's TypeParameterDescriptor under a shortened name: wraps the real one.
package t8;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class P_2 {
    public final TypeParameterDescriptor real;

    public P_2(TypeParameterDescriptor real) {
        this.real = real;
    }
}
