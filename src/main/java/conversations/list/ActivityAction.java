/*
 * No-argument callback bound to one ConversationsListActivity. invoke dispatches on the type fixed
 * at construction and returns Unit whichever branch runs.
 */
package conversations.list;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity;

/**
 * Type 0 finishes the activity. Any other type starts the conversation screen, unless the
 * activity was opened from a notification.
 */
public final class ActivityAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int type;
    public final ConversationsListActivity activity;
    public ActivityAction(ConversationsListActivity conversationsListActivity, int type) {
        super(0);
        this.type = type;
        this.activity = conversationsListActivity;
    }

    @Override
    public final Object invoke() {
        final ConversationsListActivity conversationsListActivity = this.activity;
        switch (type) {
        case 0:
            conversationsListActivity.finish();
            return Unit.INSTANCE;
        default:
            Intent activityIntent = conversationsListActivity.getIntent();
                // getBooleanExtra returns false when the extra is absent, so only an intent that
                // sets it to true skips the launch.
                if (!activityIntent.getBooleanExtra(IntentExtras.NOTIFICATION_EXTRA, false)) {
                    Intent intent = conversationsListActivity.conversationIntent(null);
                    // setFlags replaces any flags already on the new intent with the shared
                    // IntentExtras.flags value instead of adding to them.
                    intent.setFlags(IntentExtras.flags);
                    conversationsListActivity.startActivity(intent);
                }
            return Unit.INSTANCE;
            
        }
        
    }
}
