/*
 * Holds the preference slots shared by the tag and custom field load, save and delete lambdas.
 * Each slot is a HeaderBuilder built from one PreferenceStore, a key and the value class, which
 * are later read back as first, second and third.
 */
package app.fields;

import app.lambdas.HeaderBuilder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import prefs.PreferenceStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import kotlin.reflect.KProperty;

import concurrency.LoadConversationContinuation;

public final class FieldPreferences {
    public final HeaderBuilder customFieldsPrefs;
    /**
     * A LoadConversationContinuation wrapping its own single-thread executor, created once per
     * instance.
     */
    public final LoadConversationContinuation dispatcher = new LoadConversationContinuation(Executors.newSingleThreadExecutor());
    public final HeaderBuilder tagsPrefs;
    public static final KProperty[] properties;

    static {
        PropertyReference1Impl customFieldsReference = new PropertyReference1Impl(FieldPreferences.class, "customFields", "getCustomFields()Ljava/util/Map;", 0);
        // Property references in order: customFields as a Map, then tags as a List.
        properties = new KProperty[]{Reflection.property1(customFieldsReference), Reflection.property1(new PropertyReference1Impl(FieldPreferences.class, "tags", "getTags()Ljava/util/List;", 0))};
    }

    public FieldPreferences(PreferenceStore preferenceStore) {
        this.customFieldsPrefs = new HeaderBuilder(preferenceStore, "CUSTOM_FIELDS", Map.class, 8);
        this.tagsPrefs = new HeaderBuilder(preferenceStore, "TAGS", List.class, 8);
    }
}
