// Stand-in for an image loader's target under the app's name (library not identified).
package image;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable error);

    void onImageLoaded(Drawable result);
}
