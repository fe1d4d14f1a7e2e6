// Stand-in for CameraX's Threads (camera-core is not served): whether this is the main thread.
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class Threads {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
