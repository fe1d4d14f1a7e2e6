// Stand-in for CameraX's androidx.camera.core.impl.DeferrableSurface (camera-core is not served):
// close() ends it, and its termination future completes then.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class DeferrableSurface {
    private final SettableFuture<Void> terminationFuture = SettableFuture.create();

    public void close() {
        terminationFuture.set(null);
    }

    public ListenableFuture<Void> getTerminationFuture() {
        return terminationFuture;
    }
}
