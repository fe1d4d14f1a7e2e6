// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served): its
// resolution, and whether it was invalidated.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;
    public boolean invalidated;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    public boolean invalidate() {
        invalidated = true;
        return true;
    }
}
