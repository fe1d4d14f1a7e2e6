// Stand-in for kotlin-stdlib's ArraysKt under the shortened name the app uses: hands on to it.
package kotlin.collections;

public final class s_2 {
    private s_2() {
    }

    /** Array.contains(element) */
    public static boolean g(Object[] array, Object element) {
        return array != null && ArraysKt.contains(array, element);
    }

    /** Array.indexOf(element) */
    public static int k(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }
}
