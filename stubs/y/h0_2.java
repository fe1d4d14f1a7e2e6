// Stand-in for camera-camera2's CaptureSession under a shortened name (camera2 is not served): a type.
package y;

public class h0_2 {
}
