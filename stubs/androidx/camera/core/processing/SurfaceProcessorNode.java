// Stand-in for CameraX's SurfaceProcessorNode (camera-core is not served): a hands an output edge to
// its processor; there is no processor here.
package androidx.camera.core.processing;

import java.util.Map;

public final class SurfaceProcessorNode {
    public static void a(SurfaceProcessorNode node, SurfaceEdge edge, Map.Entry<?, ?> output) {
    }
}
