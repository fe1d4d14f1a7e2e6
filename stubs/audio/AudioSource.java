// Stand-in for CameraX video's AudioSource under the app's name (camera-video is not served): its
// state (an enum held as its 1-based code: 1 configured, 2 started, 3 released), callback
// executor and callback.
package audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public int state = 1;
    public Executor callbackExecutor;
    public com.google.android.gms.internal.measurement.W1_2 callback;
}
