/*
 * Exercises a conversation cache and the numbered function objects that read and update
 * conversations and messages. Store, lookup and remove actions run as suspend blocks against a
 * CacheHolder backed by Robolectric shared preferences, so results can be asserted straight away.
 * For ConversationMessageLookup and MessageUpdateFunction, the integer passed in picks which
 * comparison or update invoke performs.
 */
package app.conversation2

import app.conversation.state.MessageRequest
import cache.CacheHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.DeliveryStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.Storage
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

@RunWith(RobolectricTestRunner::class)
class ConversationCacheTest {
    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? = runBlocking { withContext(Dispatchers.Unconfined, block as suspend CoroutineScope.() -> Any?) }

    @Test
    fun conversationsAreCachedById() {
        val cache = CacheHolder(Storage(RuntimeEnvironment.getApplication().getSharedPreferences("cache", 0)))
        val conversation = Conversation("c1", null, listOf(Message("m1")))
        assertEquals(Unit, run(StoreConversationAction(cache, conversation, null)))
        // The lookup hands back the very object stored, not an equal copy, and an id never stored
        // reads as null.
        assertSame(conversation, run(CachedConversationLookup(cache, "c1", null)))
        assertNull(run(CachedConversationLookup(cache, "c2", null)))
        // After removal the id reads as absent again.
        run(RemoveCachedConversationAction(cache, "c1", null))
        assertNull(run(CachedConversationLookup(cache, "c1", null)))
    }

    @Test
    fun lookupsMatchConversationsAndMessagesById() {
        val sent = Message("m1", "local1")
        val conversation = Conversation("c1", null, listOf(Message("m0"), sent, Message("m1")))
        // Kind 0 compares conversations by id and returns a Boolean, not the matching
        // conversation.
        assertEquals(true, ConversationMessageLookup(conversation, 0).invoke(Conversation("c1")))
        assertEquals(false, ConversationMessageLookup(conversation, 0).invoke(Conversation("c2")))
        // Kind 1 searches the captured conversation's messages by id and returns the first match:
        // sent and the later Message("m1") share the id, and assertSame shows the earlier one
        // wins.
        assertSame(sent, ConversationMessageLookup(conversation, 1).invoke("m1"))
        assertNull(ConversationMessageLookup(conversation, 1).invoke("m9"))

        val request = MessageRequest(sent)
        // Kind 0 matches on the message's second value, so a message with another id but the same
        // "local1" still counts.
        assertEquals(true, MessageUpdateFunction(request, 0).invoke(Message("other", "local1")))
        // Kind 1 returns a copy of the matching message marked DeliveryStatus.FAILED and passes
        // any other message through as the same instance.
        assertEquals(Message("m1", "local1", DeliveryStatus.FAILED), MessageUpdateFunction(request, 1).invoke(sent))
        val other = Message("m2")
        assertSame(other, MessageUpdateFunction(request, 1).invoke(other))
        // Kind 0 casts its argument to a message, so a String throws ClassCastException.
        assertTrue(runCatching { MessageUpdateFunction(request, 0).invoke("m1") }.exceptionOrNull() is ClassCastException)
    }
}
