// Stand-in for an image loader's memory cache (coil; not served): a cached value.
package cache;

public final class CachedValue {
}
