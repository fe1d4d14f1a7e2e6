// Stands in for okhttp's Interceptor under the name HeaderInterceptorProvider uses.
package app.http;

public interface RequestInterceptor extends okhttp3.Interceptor {
}
