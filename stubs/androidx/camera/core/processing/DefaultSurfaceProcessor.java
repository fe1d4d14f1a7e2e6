// Stand-in for CameraX's androidx.camera.core.processing.DefaultSurfaceProcessor (camera-core is not
// served): i initialises its GL renderer for a dynamic range and shader, then completes the
// completer. There is no GL renderer here: the initialisation completes at once.
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;

public final class DefaultSurfaceProcessor {
    public static void i(DefaultSurfaceProcessor processor, DynamicRange dynamicRange, ShaderProvider shaderProvider, W.i_2 completer) {
        completer.b(null);
    }

    // l runs a task on the GL thread (here, at once); onFailure runs instead when it can't be run.
    public static void l(DefaultSurfaceProcessor processor, Runnable task, Runnable onFailure) {
        task.run();
    }
}
