// Stands in for kotlin-reflect's DeclarationDescriptor under a shortened name: wraps the real one.
package t8;

public class g_2 {
    public final kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor real;

    public g_2(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor real) {
        this.real = real;
    }
}
