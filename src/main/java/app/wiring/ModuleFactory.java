package app.wiring;

import app.context.ContextModule;
import app.inject.InstanceProvider;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
 */
public final class ModuleFactory implements InstanceProvider {
    public final int kind;
    public final ContextModule module;

    public ModuleFactory(int kind, ContextModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ModuleFactory kind " + kind + " is not wired yet");
    }
}
