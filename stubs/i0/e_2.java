// Stand-in for a library call on a context with a list of app ids under a shortened name (library
// not identified): g does nothing here.
package i0;

import android.content.Context;

import java.util.ArrayList;

public final class e_2 {
    public static void g(Context context, ArrayList<?> apps) {
    }
}
