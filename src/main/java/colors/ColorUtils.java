package colors;

import android.graphics.Color;

/** Colour helpers. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with its alpha scaled by the fraction. */
    public static int withAlpha(float fraction, int color) {
        return Color.argb(Math.round(Color.alpha(color) * fraction), Color.red(color), Color.green(color), Color.blue(color));
    }
}
