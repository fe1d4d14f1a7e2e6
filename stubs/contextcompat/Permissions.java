// Stand-in for androidx.core's ContextCompat under the name the app uses: hands on to it.
package contextcompat;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class Permissions {
    private Permissions() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
