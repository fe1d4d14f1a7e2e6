// Stands in for kotlin-reflect's JavaToKotlinClassMap under a shortened name: a is the map, h the
// Java-to-Kotlin class ids it holds (looked up in the real map).
package s8;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class d_2 {
    public static final d_2 a = new d_2();

    public static final java.util.Map h = new java.util.AbstractMap() {
        @Override
        public Object get(Object fqName) {
            ClassId id = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(((R8.d_2) fqName).real.toSafe());
            return id == null ? null : new R8.b_2(id);
        }

        @Override
        public java.util.Set entrySet() {
            throw new UnsupportedOperationException();
        }
    };
}
