package prefs;

import android.content.SharedPreferences;

import storage.Storage;

/** The field preferences' storage: Storage under the name its callers use. */
public class PreferenceStore extends Storage {
    public PreferenceStore(SharedPreferences preferences) {
        super(preferences);
    }
}
