// Stand-in for CameraX's androidx.camera.core.impl.CameraThreadConfig (camera-core is not served
// here).
package androidx.camera.core.impl;

public class CameraThreadConfig {
}
