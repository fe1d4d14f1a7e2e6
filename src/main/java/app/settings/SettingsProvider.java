package app.settings;

import app.inject.InstanceProvider;

/**
 * Gives the settings loader over the repository that source provides.
 */
public final class SettingsProvider implements InstanceProvider {
    public final InstanceProvider source;

    public SettingsProvider(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new SettingsLoader((SettingsRepository) source.get());
    }
}
