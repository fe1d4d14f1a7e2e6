// Stand-in for CameraX view's TextureViewImplementation under a shortened name (package "R"; camera-view
// is not served): the surface-not-in-use listener (l), the surface release future (g) and the surface
// request (h) that it holds.
package R;

import androidx.camera.core.SurfaceRequest;

public final class u_2 {
    public Listener l;
    public com.google.common.util.concurrent.ListenableFuture<?> g;
    public SurfaceRequest h;

    public interface Listener {
        void c();
    }
}
