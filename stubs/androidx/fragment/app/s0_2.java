// Stand-in for androidx.fragment's FragmentTransition under a shortened name: its transition
// implementation (a), and a fragment's enter-transition callback, which the fragment keeps package
// private.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class s0_2 {
    public static final x0_2 a = new x0_2();

    public static SharedElementCallback enterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
