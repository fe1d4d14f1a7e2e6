// Stands in for an image loader's view size resolver (library not served; nothing in this app makes
// CallbackHandler kind 2, which takes its pre-draw listener off): the view it measures.
package M1;

import android.view.View;

public final class e_2 {
    public View a;
}
