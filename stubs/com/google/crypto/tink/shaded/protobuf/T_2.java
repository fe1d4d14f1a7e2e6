// Stands in for kotlin-stdlib's property-reference helper under a shortened name, and (q) its null check
// of a value (Intrinsics.checkNotNull; unsure) that EmitHandler makes on each listener key and listener.
package com.google.crypto.tink.shaded.protobuf;

import internal.ReflectionProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class T_2 {
    public static KProperty n(Class owner, String name, String signature, int flags, ReflectionProvider factory) {
        return factory.toProperty(new PropertyReference1Impl(owner, name, signature, flags));
    }

    public static void q(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
