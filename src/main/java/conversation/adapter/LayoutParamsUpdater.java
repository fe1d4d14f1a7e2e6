package conversation.adapter;

import android.widget.LinearLayout;

/**
 * Places a bubble by its side (1 inbound, 2 outbound): the far side keeps the wide margin, the near
 * side the narrow spacing; mode 0 (an image) keeps the plain spacing on both sides.
 */
public final class LayoutParamsUpdater {
    public final int side;
    public final int spacing;
    public final int narrowSpacing;
    public final int margin;
    public final int mode;

    public LayoutParamsUpdater(int side, int spacing, int narrowSpacing, int margin, int mode) {
        this.side = side;
        this.spacing = spacing;
        this.narrowSpacing = narrowSpacing;
        this.margin = margin;
        this.mode = mode;
    }

    public void invoke(LinearLayout.LayoutParams params) {
        int near = mode == 0 ? spacing : narrowSpacing;
        if (side == 2) {
            params.setMarginStart(margin);
            params.setMarginEnd(near);
        } else {
            params.setMarginStart(near);
            params.setMarginEnd(margin);
        }
    }
}
