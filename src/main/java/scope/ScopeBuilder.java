package scope;

import descriptors.Descriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ScopeBuilder {
    Descriptor createDescriptor(final ClassId packageReference);

    boolean shouldCreate(final FqName fqName, final Name name);

    Collection getDescriptors(final FqName fqName);
}
