// Stands in for CameraX's ImageProxy (camera-core is not served): a camera frame that must be
// closed to hand its buffer back to the camera.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
