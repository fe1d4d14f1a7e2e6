// Stands in for okhttp's OkHttpClient.Builder (a final class): holds the real builder and its
// list of application interceptors.
package app.http;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public final List<Interceptor> interceptors = builder.interceptors();
}
