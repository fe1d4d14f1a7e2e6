// Stands in for androidx.core's ContextCompat under an obfuscated name (a = getColor): hands on to it.
package h0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
