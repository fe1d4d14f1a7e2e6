package storage

import kotlinx.coroutines.CoroutineDispatcher
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListUIPersistenceItem

/** The author names of each conversation, kept in [storage] under the conversation's id; read and written on [dispatcher]. */
class ConversationsListCache(private val storage: Storage, val dispatcher: CoroutineDispatcher) {
    fun saveItem(item: ConversationsListUIPersistenceItem) =
        storage.put(item.a, ConversationsListUIPersistenceItem::class.java, item)

    fun loadItem(conversationId: String): ConversationsListUIPersistenceItem? =
        storage.get(ConversationsListUIPersistenceItem::class.java, conversationId) as? ConversationsListUIPersistenceItem
}
