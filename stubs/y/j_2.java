// Stand-in for camera-camera2's CaptureCallbackAdapter under a shortened name (camera2 is not served):
// b is the platform capture callback that it forwards to.
package y;

public final class j_2 {
    public final Object b;

    public j_2(Object b) {
        this.b = b;
    }
}
