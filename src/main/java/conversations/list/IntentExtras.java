package conversations.list;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

/**
 * Order of delegatedProperties matters: index 0 is credentials and index 1 is isFromNotification,
 * which ActivityAction reads by index.
 */
public abstract class IntentExtras {
    public static final KProperty[] delegatedProperties;

    public static final String CREDENTIALS_EXTRA;
    public static final String NOTIFICATION_EXTRA;
    public static int flags;
    /** The channel that a conversation opened from the list belongs to: set when the list starts. */
    public static channel.ChannelConfig launchSettings;

    static {
        PropertyReference1Impl credentialsProperty = new PropertyReference1Impl(IntentExtras.class, "credentials", "getCredentials(Landroid/content/Intent;)Ljava/lang/String;",
                1);
        delegatedProperties = new KProperty[]{Reflection.property1(credentialsProperty),
                Reflection.property1(new PropertyReference1Impl(IntentExtras.class, "isFromNotification", "isFromNotification(Landroid/content/Intent;)Z", 1))};
        // flags stays 0 until they are assigned.
        CREDENTIALS_EXTRA = "CREDENTIALS";

        NOTIFICATION_EXTRA = "NOTIFICATION";
    }
}
