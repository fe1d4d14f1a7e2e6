/*
 * Reports a received message with its conversation id and the possibly null conversation; toString
 * lists the message first, unlike MessageReceivedAction.
 */
package app.conversation.state

import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

internal data class MessageReceivedResult(
    val message: Message,
    val conversationId: String,
    val conversation: Conversation?
) : ConversationAction() {
    override fun toString(): String =
        "MessageReceived(message=$message, conversationId=$conversationId, conversation=$conversation)"
}
