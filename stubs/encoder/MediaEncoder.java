// Stand-in for CameraX video's EncoderImpl under the app's name (camera-video is not served): its
// executor and error report.
package encoder;

import android.util.Log;

import java.util.concurrent.Executor;

public class MediaEncoder {
    public Executor executor;

    public void reportError(int error, String message, Throwable throwable) {
        Log.e("Encoder", message, throwable);
    }
}
