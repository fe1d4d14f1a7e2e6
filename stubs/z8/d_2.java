// Stands in for kotlin-reflect's ReflectClassUtilKt under a shortened name: a(Class) is a class's
// id; c maps a primitive class to its wrapper and d a function class to its arity (both looked up
// in the real maps).
package z8;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class d_2 {
    public static final java.util.Map c = view(true);
    public static final java.util.Map d = view(false);

    public static R8.b_2 a(Class cls) {
        return new R8.b_2(ReflectClassUtilKt.getClassId(cls));
    }

    private static java.util.Map view(boolean wrapper) {
        return new java.util.AbstractMap() {
            @Override
            public Object get(Object cls) {
                return wrapper ? ReflectClassUtilKt.getWrapperByPrimitive((Class) cls) : ReflectClassUtilKt.getFunctionClassArity((Class) cls);
            }

            @Override
            public java.util.Set entrySet() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
