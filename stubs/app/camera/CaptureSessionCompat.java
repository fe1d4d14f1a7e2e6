// Stands in for CameraX camera2's CameraCaptureSessionCompat (API 28 and up): wraps the session.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCompat {
    public final CameraCaptureSession session;

    public CaptureSessionCompat(CameraCaptureSession session, Object extras) {
        this.session = session;
    }
}
