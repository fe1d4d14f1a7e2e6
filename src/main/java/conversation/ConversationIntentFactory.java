/*
 * Builds an Intent aimed at ConversationActivity that carries the channel key in the credentials
 * extra and, when one is given, a conversation id.
 */
package conversation;

import android.content.Context;
import android.content.Intent;

import channel.ChannelConfig;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

public final class ConversationIntentFactory {
    public static final kotlin.reflect.KProperty[] delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.CallableReference.NO_RECEIVER, ConversationIntentFactory.class, "conversationId", "getConversationId(Landroid/content/Intent;)Ljava/lang/String;", 0))};
    public final Intent intent;

    public ConversationIntentFactory(Context context, ChannelConfig channelConfig, String str) {
        Intent intent = new Intent(context, ConversationActivity.class);
        this.intent = intent;
        // The value is the literal prefix channelKey= followed by the key; for example, key abc
        // gives channelKey=abc.
        intent.putExtra(IntentExtras.credentialsKey.key, "channelKey=" + channelConfig.key);
        // A null id leaves the CONVERSATION_ID extra absent rather than storing null.
        if (str != null) {
            intent.putExtra("CONVERSATION_ID", str);
        }
    }
}
