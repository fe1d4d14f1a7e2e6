// Stand-in for the Facebook SDK's FacebookRequestError under the app's name (not served).
package errors;

public final class RequestError {
    public final int errorCode;
    public final String errorType;
    private final String errorMessage;

    public RequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String errorMessage() {
        return errorMessage;
    }
}
