// Stands in for kotlin-stdlib's ReflectionFactory under a shortened name.
package internal;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class ReflectionProvider extends kotlin.jvm.internal.ReflectionFactory {
    public KProperty toProperty(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
