// Stand-in for an image loader's memory cache (coil; not served): the strong memory cache.
package cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SNSVideoIdentViewModel {
    CachedValue find(CacheKey key);

    void store(CacheKey key, Bitmap bitmap, Map extras);

    void trimMemory(int level);
}
