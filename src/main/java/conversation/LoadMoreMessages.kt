package conversation

import action.ScreenAction

/**
 * startConversationJob builds this with the f of the conversation's first l entry.
 */
data class LoadMoreMessages(
    val conversationId: String,
    val beforeTimestamp: Double
) : ScreenAction()
