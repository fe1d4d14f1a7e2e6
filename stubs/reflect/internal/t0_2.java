// Stands in for kotlin-reflect's ReflectProperties under a shortened name.
package reflect.internal;

import kotlin.jvm.functions.Function0;

public final class t0_2 {
    public static s0_2 h(Function0 initializer) {
        return new s0_2(kotlin.reflect.jvm.internal.ReflectProperties.lazySoft(initializer));
    }
}
