// Stand-in for an image loader's memory cache (coil; not served): a bitmap's size in bytes.
package support;

import android.graphics.Bitmap;

public final class BitmapSizes {
    public static int byteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
