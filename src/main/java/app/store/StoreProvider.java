package app.store;

import app.inject.InstanceProvider;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
 */
public final class StoreProvider implements InstanceProvider {
    public final InstanceProvider source;
    public final int kind;

    public StoreProvider(InstanceProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("StoreProvider kind " + kind + " is not wired yet");
    }
}
