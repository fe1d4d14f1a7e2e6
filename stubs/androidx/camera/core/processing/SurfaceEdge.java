// Stand-in for CameraX's SurfaceEdge (camera-core is not served): a type.
package androidx.camera.core.processing;

public class SurfaceEdge {
}
