/*
 * Shared one-argument predicate: it casts its argument to c0_2, so any other type throws
 * ClassCastException, and reports whether O() returns a V8.b_2.
 */
package common.bounds;

import i9.c0_2;

import kotlin.jvm.functions.Function1;

public final class IsSyntheticPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final IsSyntheticPredicate INSTANCE = new IsSyntheticPredicate(1);

    @Override
    public final Object invoke(Object obj) {
        return ((c0_2) obj).O() instanceof V8.b_2;
    }

    public IsSyntheticPredicate(int arity) {
        super(arity);
    }
}
