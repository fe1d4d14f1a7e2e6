/*
 * Supplies an instance on each get call by building a ProviderFactory of kind 1 over the network
 * module's api and returning what that factory gives.
 */
package app.builders;

import app.inject.InstanceProvider;
import app.network.NetworkModule;
import app.wiring.ProviderFactory;

/**
 * Kind 7 gives the JSON mapper of the network module's ApiModule.
 */
public final class JsonMapperProvider implements InstanceProvider {
    public final int kind;
    public final NetworkModule module;

    public JsonMapperProvider(int kind, NetworkModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        return new ProviderFactory(1, module.api).get();
    }
}
