/*
 * Reports a load-older-messages outcome as a ConversationAction that also implements
 * ConversationMessageResult, echoing the request's conversation id and timestamp; the conversation
 * may be null.
 */
package app.conversation.state

import app.conversation.AuthState
import zendesk.conversationkit.android.model.Conversation

internal data class LoadMoreMessagesResult(
    val conversationId: String,
    val conversation: Conversation?,
    val beforeTimestamp: Double,
    override val result: AuthState
) : ConversationAction(), ConversationMessageResult {
    override fun toString(): String =
        "LoadMoreMessages(conversationId=$conversationId, conversation=$conversation, " +
            "beforeTimestamp=$beforeTimestamp, result=$result)"
}
