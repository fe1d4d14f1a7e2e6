package conversations.list;

import com.google.crypto.tink.shaded.protobuf.T_2;

import e8.E_2;
import e8.F_2;

/**
 * Order of delegatedProperties matters: index 0 is credentials and index 1 is isFromNotification,
 * which ActivityAction reads by index.
 */
public abstract class IntentExtras {
    public static final k8.w_2[] delegatedProperties;
    public static ta.j_2 pendingEntry;

    public static final hb.r_2 CREDENTIALS_EXTRA;
    public static final hb.r_2 NOTIFICATION_EXTRA;
    public static int flags;

    static {
        e8.o_2 credentialsProperty = new e8.o_2("credentials", 1, "getCredentials(Landroid/content/Intent;)Ljava/lang/String;",
                IntentExtras.class);
        F_2 factory = E_2.a;
        delegatedProperties = new k8.w_2[]{factory.d(credentialsProperty),
                T_2.n(IntentExtras.class, "isFromNotification", "isFromNotification(Landroid/content/Intent;)Z", 1, factory)};
        // pendingEntry stays null and flags stays 0 until they are assigned.
        CREDENTIALS_EXTRA = new hb.r_2("CREDENTIALS");

        NOTIFICATION_EXTRA = new hb.r_2("NOTIFICATION");
    }
}
