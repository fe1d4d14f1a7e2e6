package app.dispatch2;

import analytics.AnalyticsConnectorImpl;

import app.inject.InstanceProvider;
import app.modules.PushModule;

/**
 * A provider of the app's components: kind 29 gives the analytics that the app's events (the unread
 * count) are logged to.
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
        if (kind == 29) return new AnalyticsConnectorImpl();
        throw new UnsupportedOperationException("IndexedProvider kind " + kind + " is not wired yet");
    }
}
