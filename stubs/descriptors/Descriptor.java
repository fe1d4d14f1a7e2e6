// Stands in for kotlin-reflect's ClassDescriptor under a shortened name.
package descriptors;

public interface Descriptor extends kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor {
}
