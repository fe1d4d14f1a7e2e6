package scope;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ScopeBuilder {
    ClassDescriptor createDescriptor(final ClassId packageReference);

    boolean shouldCreate(final FqName fqName, final Name name);

    Collection getDescriptors(final FqName fqName);
}
