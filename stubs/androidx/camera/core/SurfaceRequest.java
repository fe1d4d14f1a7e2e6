// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served): a type.
package androidx.camera.core;

public final class SurfaceRequest {
}
