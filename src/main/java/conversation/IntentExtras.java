/*
 * Holds the shared key, built from the string CREDENTIALS, under which the credentials extra is
 * stored on an Intent. It also holds the property reference that describes that extra.
 */
package conversation;

import registry.PreferenceKey;

public abstract class IntentExtras {
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final PreferenceKey credentialsKey;

    static {
        kotlin.jvm.internal.MutablePropertyReference1Impl delegate = new kotlin.jvm.internal.MutablePropertyReference1Impl(IntentExtras.class, "credentials", "getCredentials(Landroid/content/Intent;)Ljava/lang/String;", 1);
        delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(delegate)};
        credentialsKey = new PreferenceKey("CREDENTIALS");
    }
}
