// Stands in for kotlin-stdlib's ArraysKt under a shortened name: g is contains.
package kotlin.collections;

public final class s_2 {
    public static boolean g(Object[] array, Object element) {
        return array != null && ArraysKt.contains(array, element);
    }
}
