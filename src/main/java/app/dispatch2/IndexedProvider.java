package app.dispatch2;

import app.inject.InstanceProvider;
import app.modules.PushModule;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
 */
public final class IndexedProvider implements InstanceProvider {
    public final int kind;
    public final PushModule module;

    public IndexedProvider(int kind, PushModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("IndexedProvider kind " + kind + " is not wired yet");
    }
}
