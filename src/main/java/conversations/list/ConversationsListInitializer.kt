package conversations.list

import messaging.ConversationScopeProvider
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/**
 * Injection is skipped when there is no scope or component, but the final call runs either way.
 */
internal suspend fun ConversationsListActivity.initializeConversationsList() {
    val messagingComponent =
        ConversationScopeProvider.get()?.messagingComponent

    // Inject the screen's dependencies only when the messaging component is available.
    if (messagingComponent != null) {
        messagingComponent.conversationsListComponent(this).inject(this)
    }

    ConversationsListActivity.start(this)
}
