// Stand-in for CameraX view's SurfaceViewImplementation under the app's name (not served): its
// surface view and request callback.
package preview;

import android.view.SurfaceView;

public class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback callback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.callback = new SurfaceRequestCallback(this);
    }
}
