package app.push;

import app.inject.InstanceProvider;
import app.modules.PushModule;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
 */
public final class ChannelFactory implements InstanceProvider {
    public final int kind;
    public final PushModule module;

    public ChannelFactory(int kind, PushModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ChannelFactory kind " + kind + " is not wired yet");
    }
}
