// Stands in for dagger's DoubleCheck (a scoped provider): the instance is made once, through
// kotlin-stdlib's synchronized lazy.
package app.scoping;

import app.inject.InstanceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Providers {
    public static InstanceProvider scoped(InstanceProvider provider) {
        Lazy lazy = LazyKt.lazy(provider::get);
        return lazy::getValue;
    }
}
