// Stands in for kotlin-stdlib's kotlin.jvm.internal.Reflection (its factory) under a shortened name.
package internal;

public final class ReflectionAccess {
    public static final ReflectionProvider factory = new ReflectionProvider();
}
