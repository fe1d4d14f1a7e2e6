// Stands in for androidx-core's ContextCompat.getColor under a shortened name.
package compat;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
