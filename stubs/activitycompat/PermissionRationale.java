// Stand-in for androidx.core's ActivityCompat under the name the app uses: hands on to it.
package activitycompat;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public final class PermissionRationale {
    private PermissionRationale() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
