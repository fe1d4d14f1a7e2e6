// Stand-in for an image loader's memory cache (coil; not served): a cache key.
package cache;

public final class CacheKey {
}
