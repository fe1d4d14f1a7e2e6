// Stands in for kotlin-reflect's descriptor owners (KCallableImpl and the like): what gives a
// descriptor.
package holders;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface DescriptorHolder {
    DeclarationDescriptor getDescriptor();
}
