// Stand-in for CameraX's androidx.camera.core.CameraUnavailableException (camera-core is not
// served here): a camera that the device can't open.
package androidx.camera.core;

public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(Throwable cause) {
        super(cause);
    }
}
