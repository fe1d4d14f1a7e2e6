// Stand-in for kotlin-stdlib's CollectionsKt under the shortened name the app uses: hands on to it.
package kotlin.collections;

import java.util.ArrayList;

public final class v_2 {
    private v_2() {
    }

    /** arrayListOf(vararg elements) */
    public static ArrayList c(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** listOf(vararg elements) */
    public static java.util.List f(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow() */
    public static void j() {
        CollectionsKt.throwIndexOverflow();
    }
}
