/*
 * Reloads one conversation and merges it into the list screen state. A successful load is mapped
 * to a row with unreadCount reset to 0 and swapped into the state against the cached
 * conversations. The resulting list is then written back to the cache so both match. Any other
 * failure leaves the state as it was.
 */
package app.conversations

import app.conversation.ErrorState
import app.conversation.Success
import conversations.list.ConversationsListScreenState
import items.ConversationItem
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import zendesk.conversationkit.android.model.Conversation

suspend fun ConversationRepository.fetchConversation(
    conversationId: String,
    state: ConversationsListScreenState,
): ConversationsListScreenState = try {
    when (val result = loadConversation(conversationId)) {
        is Success<*> -> {
            val conversationItem = conversationMapper.toConversationItem(result.value as Conversation)
            val item = (conversationItem as ConversationItem).copy(unreadCount = 0)

            val updatedItems = replaceConversation(
                this,
                conversationItem = item,
                state = state,
                conversations = cache.conversations.values,
            )
            replaceCachedConversations(updatedItems.conversations)
            updatedItems
        }

        // A conversation that the server no longer has leaves the list.
        is ErrorState -> if ((result.error as? HttpException)?.code() == 404) {
            excludeConversation(state, this, conversationId)
        } else {
            state
        }
    }
} catch (e: CancellationException) {
    // Cancellation is rethrown so the calling coroutine still stops, since the catch below would
    // otherwise swallow it.
    throw e
} catch (e: Exception) {
    state // Return latest state unchanged
}
