// Stand-in for CameraX's CameraXExecutors (camera-core is not served): hands on to guava's executors.
package androidx.camera.core.impl.utils.executor;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    public static Executor directExecutor() {
        return MoreExecutors.directExecutor();
    }
}
