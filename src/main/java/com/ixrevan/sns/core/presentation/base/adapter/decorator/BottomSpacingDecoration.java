/*
 * Adds a fixed bottom gap under every RecyclerView item except the one at the last adapter
 * position.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Example: with 5 items, positions 0 to 3 get bottomSpacing and position 4 gets none. With
        // no adapter, itemCount is 0, so only a view at position -1 skips the gap.
        if (parent.getChildAdapterPosition(view) != itemCount - 1) {
            outRect.bottom = this.bottomSpacing;
        }
    }
}
