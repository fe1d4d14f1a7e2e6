/*
 * Writes one margin value to both the start and the end of the given layout params, leaving top
 * and bottom untouched.
 */
package conversation.adapter;

import android.widget.LinearLayout;

/** Gives a full-width cell its side margins. */
public final class FullWidthLayoutUpdater {
    public final int margin;

    public FullWidthLayoutUpdater(int margin) {
        this.margin = margin;
    }

    public void invoke(LinearLayout.LayoutParams params) {
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
    }
}
