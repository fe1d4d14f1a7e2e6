// Stand-in for CameraX's androidx.camera.core.processing.ShaderProvider (camera-core is not served): a type.
package androidx.camera.core.processing;

public interface ShaderProvider {
}
