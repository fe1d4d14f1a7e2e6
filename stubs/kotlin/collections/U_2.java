// Stands in for kotlin-stdlib's setOf(vararg) under its shortened name: hands on to SetsKt.setOf.
package kotlin.collections;

import java.util.Set;

public final class U_2 {
    public static Set b(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
