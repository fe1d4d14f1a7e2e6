// Stands in for androidx.core-ktx's iterator over a ViewGroup's children (ViewGroupKt.iterator,
// an obfuscated lambda class with a kind): hands on to the real one.
package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class RecyclerChildIterable implements Iterator<View> {
    private final Iterator<View> children;

    public RecyclerChildIterable(int kind, ViewGroup group) {
        this.children = ViewGroupKt.iterator(group);
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public View next() {
        return children.next();
    }
}
