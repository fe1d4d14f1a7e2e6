// Stands in for CameraX camera2's SynchronizedCaptureSession (camera-camera2 is not served).
package app.capture;

public interface CaptureSession {
}
