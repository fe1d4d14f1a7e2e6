package app.conversations

import kotlinx.coroutines.withContext

/**
 * Runs the store fetch on ioDispatcher and returns its result unchanged.
 */
suspend fun ConversationsListRepository.loadConversation(conversationId: String) = withContext(ioDispatcher) {
    store.fetchConversation(conversationId)
}
