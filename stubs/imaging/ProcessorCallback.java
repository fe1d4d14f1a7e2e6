// Stand-in for CameraX's image-processor callback under the app's name (camera-core is not served).
package imaging;

public interface ProcessorCallback {
}
