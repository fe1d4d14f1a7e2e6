// Stand-in for CameraX view's surface listener under the app's name (not served): a type.
package common;

public interface SurfaceListener {
}
