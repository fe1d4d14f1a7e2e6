package app.binding;

import app.inject.InstanceProvider;
import app.network.NetworkModule;
import app.zendesk.HeaderInterceptorProvider;

/**
 * Kind 1 gives the converter factory, built from the mapper that source provides. Kind 0 is not
 * wired yet.
 */
public final class ModuleProvider implements InstanceProvider {
    public final NetworkModule module;
    public final InstanceProvider source;
    public final int kind;

    public ModuleProvider(NetworkModule module, InstanceProvider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                return new HeaderInterceptorProvider(module.api, source).get();
            default:
                throw new UnsupportedOperationException("ModuleProvider kind " + kind + " is not wired yet");
        }
    }
}
