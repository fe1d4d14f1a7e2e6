package messaging

import zendesk.conversationkit.android.model.Conversation

object ConversationChecks {
    /** A newest message from someone else is announced (accessibility). */
    fun shouldAnnounce(conversation: Conversation): Boolean =
        conversation.messages.lastOrNull()?.isAuthoredBy(conversation.myself) == false
}
