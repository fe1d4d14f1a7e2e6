package cache

import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence

/** Keeps each conversation's screen values (composer text, forms) for as long as the process lives. */
class UiPersistenceStore {
    private val saved = HashMap<String?, MessagingUIPersistence>()

    suspend fun load(conversationId: String?): MessagingUIPersistence =
        synchronized(saved) { saved[conversationId] ?: MessagingUIPersistence(conversationId) }

    suspend fun save(persistence: MessagingUIPersistence) {
        synchronized(saved) { saved[persistence.conversationId] = persistence }
    }
}
