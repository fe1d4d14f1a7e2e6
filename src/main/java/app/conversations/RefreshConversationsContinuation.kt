package app.conversations

/**
 * The whole refresh is this single call, which passes null as the unread count.
 */
suspend fun ConversationRepository.refreshConversations() = service.createConversation(null)
