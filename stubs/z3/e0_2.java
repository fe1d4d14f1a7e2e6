// Stands in for kotlin-stdlib's JvmClassMappingKt.getJavaObjectType under a shortened name: a
// class's boxed Java class.
package z3;

import kotlin.jvm.JvmClassMappingKt;

public final class e0_2 {
    public static Class b(k8.c_2 kClass) {
        return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(kClass.d()));
    }
}
