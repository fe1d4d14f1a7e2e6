package conversation;

import android.content.Context;
import android.content.Intent;

import channel.ChannelConfig;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

public final class ConversationIntentFactory {
    public static final k8.w_2[] delegatedProperties = {e8.E_2.a.e(new e8.q_2(e8.c_2.NO_RECEIVER, ConversationIntentFactory.class, "conversationId", "getConversationId(Landroid/content/Intent;)Ljava/lang/String;", 0))};
    public final Intent intent;

    public ConversationIntentFactory(Context context, ChannelConfig channelConfig, String str) {
        Intent intent = new Intent(context, ConversationActivity.class);
        this.intent = intent;
        k8.w_2 credentialsProperty = IntentExtras.delegatedProperties[0];
        // Credentials are stored as "channelKey=" plus the key. For example, a key of abc gives
        // channelKey=abc.
        intent.putExtra(IntentExtras.credentialsKey.key, "channelKey=" + channelConfig.key);
        // The conversation id extra is written only when one is given, so readers must accept its
        // absence.
        if (str != null) {
            k8.w_2 conversationIdProperty = delegatedProperties[0];
            intent.putExtra("CONVERSATION_ID", str);
        }
    }
}
