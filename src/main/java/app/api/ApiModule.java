package app.api;

/**
 * The module of the HTTP layer: its providers (HeaderInterceptorProvider, ProviderFactory) make the
 * client, the converter factory and the JSON mapper.
 */
public final class ApiModule {
}
