// Stand-in for CameraX video internals (camera-video is not served): the video encoder session.
package video;

public class EncoderSession {
    public void handleConfigureFailure() {
    }
}
