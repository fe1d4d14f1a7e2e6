package app.prefs;

import app.inject.InstanceProvider;
import app.modules.PushModule;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
 */
public final class PreferenceFactory implements InstanceProvider {
    public final int kind;
    public final PushModule module;

    public PreferenceFactory(int kind, PushModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("PreferenceFactory kind " + kind + " is not wired yet");
    }
}
