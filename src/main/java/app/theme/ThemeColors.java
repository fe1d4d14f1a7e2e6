package app.theme;

import android.content.Context;
import android.util.TypedValue;

/** Colours read from the context's theme. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour that the theme gives attr; 0 when the theme has none. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
