package scope;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.Collection;

import kotlin.collections.EmptyList;

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ScopeFilter implements ScopeLookup, Filter {
    public static final ScopeFilter ALWAYS_EMPTY = new ScopeFilter(0);
    public static final ScopeFilter ACCEPT_ALL = new ScopeFilter(1);
    public static final ScopeFilter DEFAULT_FILTER = new ScopeFilter(2);
    public static final ScopeFilter CHECK_PACKAGE = new ScopeFilter(3);

    public final int kind;

    public ScopeFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public Collection getTypes(final ClassDescriptor descriptor) {
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection getMembers(final ClassDescriptor descriptor) {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isAvailable(final ClassDescriptor descriptor, final SimpleFunctionDescriptor visibility) {
        // Kind 1 accepts everything; the other kinds reject members marked as platform-dependent
        if (this.kind != 1) return !visibility.getAnnotations().hasAnnotation(PlatformSupport.PLATFORM_DEPENDENT_FQN);
        return true;
    }

    @Override
    public Collection getNames(final ClassDescriptor descriptor) {
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection getMembersNamed(final Name name, final ClassDescriptor descriptor) {
        return EmptyList.INSTANCE;
    }
}
