// Stand-in for CameraX view's SurfaceViewImplementation.SurfaceRequestCallback under the app's name
// (not served): the request it serves; with no surface created here, a request cannot complete yet.
package preview;

import android.util.Size;

import androidx.camera.core.SurfaceRequest;

import common.SurfaceListener;

public class SurfaceRequestCallback {
    public final SurfaceViewPreview preview;
    public boolean pendingInvalidate;
    public SurfaceRequest surfaceRequest;
    public SurfaceListener listener;
    public Size targetSize;
    public boolean surfaceSet;

    public SurfaceRequestCallback(SurfaceViewPreview preview) {
        this.preview = preview;
    }

    public void cancelPreviousRequest() {
        surfaceRequest = null;
    }

    public boolean tryToComplete() {
        return false;
    }
}
