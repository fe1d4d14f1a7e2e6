/*
 * Screen action sending text with an optional payload and metadata to a conversation.
 */
package conversation

import action.ScreenAction

data class SendTextMessage(
    val textMessage: String,
    val payload: String?,
    val metadata: Map<String, Any>?,
    val conversationId: String
) : ScreenAction()
