// Stand-in for CameraX video's EncodeException under the app's name.
package encoder;

public class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
