package app.proactive;

import app.inject.InstanceProvider;
import app.json.JsonMapper;
import app.settings.SettingsApi;
import app.settings.SettingsRepository;
import app.wiring.Storage;

/**
 * Kind 3 gives the settings repository, from the settings API, the JSON mapper and the storage, in
 * that order.
 */
public final class SettingsRepositoryProvider implements InstanceProvider {
    public final InstanceProvider api;
    public final InstanceProvider mapper;
    public final InstanceProvider storage;
    public final int kind;

    public SettingsRepositoryProvider(InstanceProvider api, InstanceProvider mapper, InstanceProvider storage, int kind) {
        this.api = api;
        this.mapper = mapper;
        this.storage = storage;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SettingsRepository((SettingsApi) api.get(), (JsonMapper) mapper.get(), (Storage) storage.get());
    }
}
