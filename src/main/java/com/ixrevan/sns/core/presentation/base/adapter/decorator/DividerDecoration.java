/*
 * Draws a horizontal line of the given colour and stroke width along the bottom edge of each
 * attached RecyclerView child except the last one. The line runs from startInset to the child's
 * right edge minus endInset and is drawn over the items.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import androidx.core.view.ViewGroupKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int color;
    public final float endInset;

    @NotNull
    public final Paint paint;
    public final float startInset;
    public final float strokeWidth;

    public DividerDecoration(float startInset, float endInset, float strokeWidth, int color) {
        this.startInset = startInset;
        this.endInset = endInset;
        this.strokeWidth = strokeWidth;
        this.color = color;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        this.paint = paint;
    }

    @Override
    public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Counts only the attached child views, so the divider is left off under the last visible
        // row, whatever its adapter position is.
        int childCount = parent.getChildCount();
        Iterator children = ViewGroupKt.iterator(parent);
        int index = 0;
        while (children.hasNext()) {
            View view = (View) children.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                // No divider below the last child.
                if (index != childCount - 1) {
                    float bottom = view.getBottom();
                    // startInset is an absolute x on the canvas rather than an offset from the
                    // child's left edge. Example: startInset 16 and a child with right 400 and
                    // endInset 8 gives a line from x=16 to x=392 at the child's bottom.
                    canvas.drawLine(this.startInset, bottom, view.getRight() - this.endInset, bottom, this.paint);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
