// Stand-in for Picasso's internals (picasso is not served): the LRU memory cache of a byte size.
package imaging;

public final class SizedCache {
    public final int maxSize;

    public SizedCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
