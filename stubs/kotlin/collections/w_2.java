// Stand-in for kotlin-stdlib's CollectionsKt under the shortened name the app uses: hands on to it.
package kotlin.collections;

public final class w_2 {
    private w_2() {
    }

    /** Iterable.collectionSizeOrDefault(default) */
    public static int k(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
