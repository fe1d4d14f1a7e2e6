package helpers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** View styling helpers. */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Gives the view a plain background of the colour with the corner radius. */
    public static void applyDefaults(int color, int unused, View view, float cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
