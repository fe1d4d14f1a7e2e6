package storage;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value storage on the device's SharedPreferences. Strings and primitives are written to the
 * preferences; other values (maps, lists, model objects), which preferences cannot hold, are kept
 * in memory under the same key. A null value removes the key.
 */
public class Storage {
    public final SharedPreferences preferences;
    private final Map<String, Object> objects = new HashMap<>();

    public Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(String key, Class type, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (type == String.class) editor.putString(key, (String) value);
        else if (type == Boolean.class || type == Boolean.TYPE) editor.putBoolean(key, (Boolean) value);
        else if (type == Integer.class || type == Integer.TYPE) editor.putInt(key, (Integer) value);
        else if (type == Long.class || type == Long.TYPE) editor.putLong(key, (Long) value);
        else if (type == Float.class || type == Float.TYPE) editor.putFloat(key, (Float) value);
        else {
            objects.put(key, value);
            return;
        }
        editor.apply();
    }

    public Object get(Class type, String key) {
        if (objects.containsKey(key)) return objects.get(key);
        Object value = preferences.getAll().get(key);
        return value;
    }

    public void remove(String key) {
        objects.remove(key);
        preferences.edit().remove(key).apply();
    }
}
