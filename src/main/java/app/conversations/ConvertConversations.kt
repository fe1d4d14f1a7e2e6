/*
 * Maps each conversation to a list row one after another, then sorts the rows with
 * OrderingComparator(21).
 */
package app.conversations

import comparators.OrderingComparator
import items.ConversationListItem
import zendesk.conversationkit.android.model.Conversation

suspend fun ConversationRepository.convertConversations(
    conversations: List<Conversation>,
): List<ConversationListItem> = conversations
    .map { conversationMapper.toConversationItem(it) }
    .sortedWith(OrderingComparator(21))
