/*
 * Checks that SubscriberRegistry's add, notify and remove actions, each run as a suspend block,
 * log one unread_messages event per UnreadCountEvent only while the subscriber is registered.
 */
package notifications

import analytics.Analytics
import app.conversation.MessageEvent
import app.conversation.UnreadCountEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.Subscriber
import zendesk.conversationkit.android.model.Conversation

class SubscriberRegistryTest {
    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? = runBlocking { withContext(Dispatchers.Unconfined, block as suspend CoroutineScope.() -> Any?) }

    @Test
    fun unreadCountsAreLoggedForEachSubscriber() {
        val logged = mutableListOf<Pair<String, Map<*, *>>>()
        val analytics = object : Analytics {
            override fun logEvent(name: String, params: Map<*, *>, extra: Any?) { logged.add(name to params) }
        }
        val registry = SubscriberRegistry(object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined })
        val subscriber = Subscriber(Subscriber.Service(analytics))
        run(AddSubscriberAction(registry, subscriber, null))
        run(NotifyUnreadAction(registry, UnreadCountEvent(3), null))
        // A MessageEvent adds no log entry, so only the unread count of 3 is logged.
        run(NotifyUnreadAction(registry, MessageEvent(Conversation("c1")), null))
        assertEquals(listOf("unread_messages" to mapOf("messages_count" to 3)), logged)
        run(RemoveSubscriberAction(registry, subscriber, null))
        // After removal, a further count logs nothing.
        run(NotifyUnreadAction(registry, UnreadCountEvent(4), null))
        assertEquals(1, logged.size)
    }
}
