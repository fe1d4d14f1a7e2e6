/*
 * Two predicates over the containing declaration of a DescriptorHolder's descriptor, selected by
 * kind. Kind 0 tests for a property accessor that belongs to a property. Any other kind accepts a
 * container that is a property or a property accessor.
 */
package reflect.predicates;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import holders.DescriptorHolder;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor;

public final class DeclarationPredicate extends Lambda implements Function1 {
    /**
     * The first constructor argument is the arity 1. The second is the kind, 0 or 1 for these two
     * instances.
     */
    public static final DeclarationPredicate HAS_PROPERTY_DESCRIPTOR = new DeclarationPredicate(1, 0);
    public static final DeclarationPredicate IS_CALLABLE = new DeclarationPredicate(1, 1);
    public final int kind;

    public DeclarationPredicate(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean z = false;
        // Any nonzero kind takes this branch. A null containing declaration gives false.
        if (i != 0) {
            DeclarationDescriptor containingDeclaration = ((DescriptorHolder) obj).getDescriptor().getContainingDeclaration();
            if (containingDeclaration != null) {
                if ((containingDeclaration instanceof PropertyDescriptor) || (containingDeclaration instanceof PropertyAccessorDescriptor)) {
                    // Unlike kind 0, a container that is itself a PropertyDescriptor also passes
                    // here.
                    return true;
                }
                return false;
            }
            return false;
        }
        // Kind 0 is true only when the container is an accessor whose getCorrespondingProperty() is a
        // PropertyDescriptor.
        DeclarationDescriptor containingDeclaration3 = ((DescriptorHolder) obj).getDescriptor().getContainingDeclaration();
        if (containingDeclaration3 != null && (containingDeclaration3 instanceof PropertyAccessorDescriptor) && (((PropertyAccessorDescriptor) containingDeclaration3).getCorrespondingProperty() instanceof PropertyDescriptor)) {
            z = true;
        }
        // Kind 0 returns a boxed Boolean, which is false when any check fails.
        return Boolean.valueOf(z);
    }
}
