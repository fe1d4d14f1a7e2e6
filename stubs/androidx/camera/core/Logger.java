// Stand-in for CameraX's androidx.camera.core.Logger (camera-core is not served here):
// the calls that the app makes, written to the device log.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
