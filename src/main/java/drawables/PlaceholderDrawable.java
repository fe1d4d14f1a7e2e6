package drawables;

import android.graphics.drawable.ColorDrawable;

/** The plain colour an image cell shows where its image could not be loaded. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(int color) {
        super(color);
    }
}
