// Stand-in for the Facebook SDK's FacebookServiceException under the app's name (not served): the
// request's error.
package errors;

public class ServiceException extends SdkException {
    public final RequestError requestError;

    public ServiceException(RequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
