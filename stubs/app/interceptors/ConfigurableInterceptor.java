// Stands in for okhttp's HttpLoggingInterceptor (a final class): mode is its level (0 NONE,
// 1 BASIC, 2 HEADERS, 3 BODY), addHeaderName redacts a header; hands on to the real interceptor.
package app.interceptors;

import okhttp3.Interceptor;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ConfigurableInterceptor implements Interceptor {
    public int mode;
    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    public void addHeaderName(String name) {
        delegate.redactHeader(name);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        delegate.setLevel(HttpLoggingInterceptor.Level.values()[mode]);
        return delegate.intercept(chain);
    }
}
