/*
 * A no-argument function bound to a ConversationActivity. Kind 0 returns a new
 * ConversationActivityRouter for that activity, and any other kind opens a system screen and
 * returns Unit.
 */
package conversation;

import android.content.Intent;
import android.net.Uri;

import chat.ConversationActivityRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

public final class ChatRouter extends Lambda implements Function0 {
    public final int kind;

    public final ConversationActivity activity;

    public ChatRouter(ConversationActivity conversationActivity, int i)
    { super(0);this.kind = i;this.activity = conversationActivity; }

    @Override
    public final Object invoke() {
        Intent intent;
        switch (kind) {
            case 0:
                return new ConversationActivityRouter(activity);
            default:
                // Opens the system settings page of this app.
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package-scheme URI from the activity's package name with
                // no fragment, which selects this app's details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }

}
