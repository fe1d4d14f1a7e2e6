// Stand-in for CameraX's CameraCaptureCallback (camera-core is not served): a type.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
}
