/*
 * Maps a changed conversation to a row, replaces it in the screen state against the cached
 * conversations, then stores the new list in the cache. Unlike fetchConversation, it keeps the
 * mapped unread count.
 */
package app.conversations

import conversations.list.ConversationsListScreenState
import zendesk.conversationkit.android.model.Conversation

suspend fun ConversationRepository.updateConversations(
    conversation: Conversation,
    state: ConversationsListScreenState,
): ConversationsListScreenState {
    val conversationItem = conversationMapper.toConversationItem(conversation)
    val updatedItems = replaceConversation(
        this,
        conversationItem,
        state,
        cache.conversations.values,
    )
    replaceCachedConversations(updatedItems.conversations)
    return updatedItems
}
