// Stand-in for an image loader's memory cache (coil; not served): the weak memory cache.
package cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class BitmapCache {
    public final Map<CacheKey, Bitmap> entries = new HashMap<>();

    public void put(CacheKey key, Bitmap bitmap, Map extras, int size) {
        entries.put(key, bitmap);
    }
}
