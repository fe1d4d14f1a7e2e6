package scope;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ScopeLookup {
    Collection getTypes(final ClassDescriptor descriptor);

    Collection getMembers(final ClassDescriptor descriptor);

    Collection getNames(final ClassDescriptor descriptor);

    Collection getMembersNamed(final Name name, final ClassDescriptor descriptor);
}
