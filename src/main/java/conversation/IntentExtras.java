package conversation;

import registry.PreferenceKey;

public abstract class IntentExtras {
    public static final k8.w_2[] delegatedProperties;
    public static final PreferenceKey credentialsKey;

    static {
        e8.o_2 delegate = new e8.o_2("credentials", 1, "getCredentials(Landroid/content/Intent;)Ljava/lang/String;", IntentExtras.class);
        delegatedProperties = new k8.w_2[]{e8.E_2.a.d(delegate)};
        // CREDENTIALS is the extra name under which ConversationIntentFactory writes the channel
        // key.
        credentialsKey = new PreferenceKey("CREDENTIALS");
    }
}
