// Stand-in for CameraX's androidx.camera.core.ImageProcessor (camera-core is not served): its request type.
package androidx.camera.core;

public interface ImageProcessor {
    interface Request {
    }
}
