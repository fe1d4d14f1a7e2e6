/*
 * Removes one conversation by id, working from the repository's cache rather than from the given
 * state's list. The remaining items get a null time replaced by now, are sorted, and both the
 * returned state and the cache are rebuilt from that list.
 */
package app.conversations

import conversations.list.ConversationsListScreenState
import comparators.OrderingComparator
import items.ConversationItem
import items.ConversationListItem
import java.time.LocalDateTime

internal fun excludeConversation(
    state: ConversationsListScreenState,
    repository: ConversationRepository,
    conversationId: String
): ConversationsListScreenState {

    val conversations =
        repository.cache.conversations.values
            .filterNot { it.id == conversationId }
            .map { item ->
                val lastUpdatedTime = item.time
                (item as ConversationItem).copy(
                    time = lastUpdatedTime ?: LocalDateTime.now(),
                    timeText = repository.conversationMapper.formatTime(
                        lastUpdatedTime
                    )
                )
            }
            .toMutableList<ConversationListItem>()

    conversations.sortWith(OrderingComparator(21))

    val newState = state.copy(conversations = conversations.toList())
    // An id that is not cached removes nothing, but the list is still re-sorted and the cache
    // rewritten.
    repository.replaceCachedConversations(newState.conversations)
    return newState
}
