// Stand-in for the Facebook SDK's FacebookException under the app's name (not served).
package errors;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
