// Stand-in for kotlin-stdlib's ArraysKt.contains under the shortened name the app uses: hands on to it (false for no array).
package kotlin.collections;

public final class s_2 {
    private s_2() {
    }

    /** Array.contains(element) */
    public static boolean g(Object[] array, Object element) {
        return array != null && ArraysKt.contains(array, element);
    }
}
