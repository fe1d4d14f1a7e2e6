package cache;

import storage.Storage;

/** Holds the storage that caches conversations by id. */
public final class CacheHolder {
    public final Storage store;

    public CacheHolder(Storage store) {
        this.store = store;
    }
}
