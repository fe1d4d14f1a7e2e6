// Stand-in for CameraX video's EncoderImpl under the app's name (camera-video is not served): the
// state and codec fields and the state steps that SwitchRunnable drives.
package encoder;

import android.media.MediaCodec;

public class EncoderImpl {
    public int state;
    public String tag = "Encoder";
    public Object input;
    public boolean stopPending;
    public MediaCodec mediaCodec;
    public boolean codecFlushed;

    public void setState(int state) {
        this.state = state;
    }

    public void releaseInternal() {
    }

    public void resetCodec() {
    }

    public void startInternal() {
    }

    public void pauseInternal() {
    }
}
