package storage;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Key/value storage on the device's SharedPreferences. Strings and primitives are written as they
 * are; other values (maps, lists, model objects) are kept in memory under the same key and written
 * as their JSON, which a later storage on the same preferences reads back as the type asked for.
 * A null value removes the key.
 */
public class Storage {
    /** Model classes by their properties; a sealed class's value with its subclass's name under "kind". */
    @SuppressWarnings("unchecked")
    private static final Moshi JSON = new Moshi.Builder().add((type, annotations, moshi) -> {
        Class<Object> raw = (Class<Object>) Types.getRawType(type);
        KClass<Object> kotlin = raw.isAnnotationPresent(kotlin.Metadata.class) ? JvmClassMappingKt.getKotlinClass(raw) : null;
        if (kotlin == null || !kotlin.isSealed()) return null;
        PolymorphicJsonAdapterFactory<Object> factory = PolymorphicJsonAdapterFactory.of(raw, "kind");
        for (KClass<?> sub : kotlin.getSealedSubclasses()) factory = factory.withSubtype(JvmClassMappingKt.getJavaClass(sub), sub.getSimpleName());
        return factory.create(type, annotations, moshi);
    }).add(new KotlinJsonAdapterFactory()).build();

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
            editor.putString(key, JSON.adapter(type).toJson(value));
        }
        editor.apply();
    }

    public Object get(Class type, String key) {
        if (objects.containsKey(key)) return objects.get(key);
        Object value = preferences.getAll().get(key);
        if (!(value instanceof String) || type == String.class) return value;
        try {
            return JSON.adapter(type).fromJson((String) value);
        } catch (IOException | JsonDataException e) {
            return value; // not written as JSON: the string as it was put
        }
    }

    public void remove(String key) {
        objects.remove(key);
        preferences.edit().remove(key).apply();
    }
}
