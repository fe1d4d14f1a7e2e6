/*
 * Supplies RecyclerView overscroll edge effects tinted with the one colour given at construction.
 * Each call builds a new EdgeEffect from the list's context and sets that colour on it.
 */
package messages.cells;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.X_2;

public final class ColoredEdgeEffectFactory extends X_2 {
    public final int color;

    public ColoredEdgeEffectFactory(int color) {
        this.color = color;
    }

    @Override 
    public final EdgeEffect a(final RecyclerView recyclerView) {
        final EdgeEffect edgeEffect = new EdgeEffect(recyclerView.getContext());
        edgeEffect.setColor(this.color);
        return edgeEffect;
    }
}
