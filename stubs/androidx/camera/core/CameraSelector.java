// Stand-in for CameraX's androidx.camera.core.CameraSelector (camera-core is not served here).
package androidx.camera.core;

public final class CameraSelector {
}
