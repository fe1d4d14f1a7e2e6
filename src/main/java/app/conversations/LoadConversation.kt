/*
 * Fetches through service on ioDispatcher; a result that is not an AuthState throws
 * ClassCastException.
 */
package app.conversations

import app.conversation.AuthState
import kotlinx.coroutines.withContext

suspend fun ConversationRepository.loadConversation(conversationId: String) = withContext(ioDispatcher) {
    service.fetchConversation(conversationId) as AuthState
}
