package scope;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

public interface Filter {
    boolean isAvailable(final ClassDescriptor descriptor, final SimpleFunctionDescriptor visibility);
}
