package app.conversations

import items.ConversationListItem

/** The list's items by id, in the order they were added. */
class ConversationCache {
    val conversations: MutableMap<String, ConversationListItem> = LinkedHashMap()

    fun add(items: List<ConversationListItem>) {
        items.forEach { conversations[it.id] = it }
    }
}
