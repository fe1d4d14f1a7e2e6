// Stand-in for CameraX video's encoder callback post under the app's name (camera-video is not
// served): a type that runs nothing.
package encoder;

public final class CallbackRunnable implements Runnable {
    private final EncoderCallback callback;
    private final int kind;

    public CallbackRunnable(EncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
