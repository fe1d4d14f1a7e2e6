package app.conversations

/**
 * The whole refresh is this single call, which passes null as the unread count.
 */
suspend fun ConversationsListRepository.refreshConversations() = store.setUnreadCount(null)
