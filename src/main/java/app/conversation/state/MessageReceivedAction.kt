/*
 * Signals that a message arrived for the conversation identified by conversationId.
 */
package app.conversation.state

import zendesk.conversationkit.android.model.Message

internal data class MessageReceivedAction(
    val conversationId: String,
    val message: Message
) : Action() {
    override fun toString(): String = "MessageReceived(conversationId=$conversationId, message=$message)"
}
