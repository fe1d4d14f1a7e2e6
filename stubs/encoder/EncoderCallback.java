// Stand-in for CameraX video's EncoderCallback under the app's name.
package encoder;

public interface EncoderCallback {
    void onError(EncodeException e);
}
