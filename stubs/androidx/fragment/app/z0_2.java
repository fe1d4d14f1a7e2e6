// Stand-in for androidx.fragment's FragmentTransitionImpl helpers under a shortened name: g gives
// a view's bounds on screen.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class z0_2 {
    public static void g(View view, Rect rect) {
        if (view.isAttachedToWindow()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
