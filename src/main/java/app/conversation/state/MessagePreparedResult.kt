/*
 * Reports a message prepared for a conversation, with the possibly null conversation, a flag
 * telling whether the conversation should be updated, and optional untyped metadata.
 */
package app.conversation.state

import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

internal data class MessagePreparedResult(
    val message: Message,
    val conversationId: String,
    val conversation: Conversation?,
    val shouldUpdateConversation: Boolean,
    val metadata: Map<*, *>?
) : ConversationAction() {
    override fun toString(): String =
        "MessagePrepared(message=$message, conversationId=$conversationId, conversation=$conversation, " +
            "shouldUpdateConversation=$shouldUpdateConversation, metadata=$metadata)"
}
