// Stand-in for CameraX video's Recorder under the app's name (camera-video is not served): the
// finalize code and cause, the active recording, the last error and finalizeRecording.
package video;

public class VideoRecorder {
    public int finalizeErrorCode;
    public Throwable finalizeErrorCause;
    public Recording activeRecording;
    public Throwable lastError;

    public void finalizeRecording(int errorCode, Throwable cause) {
    }

    public static class Recording {
        public boolean persistent;
    }
}
