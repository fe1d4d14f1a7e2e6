// Stands in for okhttp's OkHttpClient built from a builder: it is the real client. As okhttp's
// call ends its chain with its call-server interceptor, this client ends it with the app's
// ExchangeInterceptor (http.CallServer), after the builder's interceptors.
package app.http;

import http.CallServer;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.builder.addInterceptor(CallServer.last()));
    }
}
