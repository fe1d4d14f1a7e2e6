package drawables;

import android.graphics.drawable.ColorDrawable;

/**
 * The plain shape that an image cell shows where its image could not be loaded: one colour with a
 * size of its own (160 x 120 dp), so that a cell with no image keeps its height.
 */
public final class PlaceholderDrawable extends ColorDrawable {
    private final int width;
    private final int height;

    public PlaceholderDrawable(int color, float density) {
        super(color);
        this.width = Math.round(160 * density);
        this.height = Math.round(120 * density);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
