// Stands in for retrofit2.HttpException under a shortened name, with the status code as a field.
package http;

import retrofit2.Response;

public class HttpException extends retrofit2.HttpException {
    public final int code;

    public HttpException(Response<?> response) {
        super(response);
        this.code = response.code();
    }
}
