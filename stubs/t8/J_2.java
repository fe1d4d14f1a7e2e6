// Stands in for kotlin-reflect's PropertyDescriptor under a shortened name: wraps the real one.
package t8;

public final class J_2 {
    public final kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor real;

    public J_2(kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor real) {
        this.real = real;
    }
}
