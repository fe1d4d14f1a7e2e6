package app.network;

import app.api.ApiModule;

/**
 * The network part of the app's components; it reaches the HTTP layer through its ApiModule.
 */
public final class NetworkModule {
    public final ApiModule api = new ApiModule();
}
