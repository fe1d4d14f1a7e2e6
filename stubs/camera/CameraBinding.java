// Stand-in for the camera binding that the identity check's CameraX helper binds (camera-core is not
// served): a type.
package camera;

public class CameraBinding {
}
