// Stand-in for camera-camera2's Camera2CameraImpl under a shortened name (camera2 is not served):
// the capture sessions being released (t) and o, which releases one and gives its release future.
package y;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashSet;
import java.util.Set;

public class y_2 {
    public final Set<h0_2> t = new LinkedHashSet<>();

    public ListenableFuture<Void> o(h0_2 session) {
        return Futures.immediateFuture(null);
    }
}
