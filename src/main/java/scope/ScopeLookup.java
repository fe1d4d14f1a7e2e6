package scope;

import descriptors.Descriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ScopeLookup {
    Collection getTypes(final Descriptor descriptor);

    Collection getMembers(final Descriptor descriptor);

    Collection getNames(final Descriptor descriptor);

    Collection getMembersNamed(final Name name, final Descriptor descriptor);
}
