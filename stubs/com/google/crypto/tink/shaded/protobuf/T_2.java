// Stands in for kotlin-stdlib's property-reference helper under a shortened name.
package com.google.crypto.tink.shaded.protobuf;

import internal.ReflectionProvider;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class T_2 {
    public static KProperty n(Class owner, String name, String signature, int flags, ReflectionProvider factory) {
        return factory.toProperty(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
