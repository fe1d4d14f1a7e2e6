package app.context;

import app.client.Client;
import app.wiring.ComponentConfig;

/**
 * The host's part of the app's components: the client and the config it was started with.
 */
public final class ContextModule {
    public final Client client;
    public final ComponentConfig config;

    public ContextModule(Client client, ComponentConfig config) {
        this.client = client;
        this.config = config;
    }
}
