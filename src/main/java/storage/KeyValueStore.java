package storage;

import android.content.SharedPreferences;

/** The conversation state's storage: Storage under the name its callers use. */
public class KeyValueStore extends Storage {
    public KeyValueStore(SharedPreferences preferences) {
        super(preferences);
    }
}
