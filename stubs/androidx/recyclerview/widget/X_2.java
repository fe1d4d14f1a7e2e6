// Stands in for androidx-recyclerview's RecyclerView.EdgeEffectFactory under its shortened name:
// a(RecyclerView) is createEdgeEffect for every direction.
package androidx.recyclerview.widget;

import android.widget.EdgeEffect;

public abstract class X_2 extends RecyclerView.EdgeEffectFactory {
    public abstract EdgeEffect a(RecyclerView recyclerView);

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return a(view);
    }
}
