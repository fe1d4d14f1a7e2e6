package app.conversation.state

import app.conversation2.ConversationRepository

/**
 * A ConversationResult holding the repository and continuation. Data-class equality compares both.
 */
data class UserAccess(
    val userProcessor: ConversationRepository,
    val conversationKitStorage: UpdateConversationContinuation
) : ConversationResult()
