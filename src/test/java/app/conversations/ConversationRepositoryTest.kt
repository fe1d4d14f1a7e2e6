/*
 * Checks how conversations become list rows and how paged loads build the list screen state. A
 * dynamic proxy implements ConversationService and answers loadPage from the pages map, keyed by
 * offset. A mapper formats the rows, and the repository merges each page into its
 * ConversationCache. Each loadConversationPage call takes the state from the previous call, so
 * later loads build on what earlier ones returned.
 */
package app.conversations

import android.content.Context
import app.conversation.ConversationService
import app.conversation.ErrorState
import app.conversation.Success
import conversations.list.ConversationsListScreenState
import conversations.list.ConversationsListStatus
import items.ChatDetails
import items.ConversationItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.ConversationSource
import storage.ConversationsListCache
import storage.Storage
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.Participant

@RunWith(RobolectricTestRunner::class)
class ConversationRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val me = Participant("p", "me", c = 2)
    private val pages = mutableMapOf<Int, Any>()
    /**
     * Every method except loadPage returns null, so only paging is served; loadPage looks up its
     * first argument and falls back to an ErrorState wrapping "no page" when no page was put
     * there.
     */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationService::class.java)) { _, method, args ->
        if (method.name == "loadPage") pages[args[0]] ?: ErrorState(RuntimeException("no page")) else null
    } as ConversationService
    /**
     * The ConversationSource's "Support" is what rows show as displayName, and the list cache is
     * kept in its own preferences file.
     */
    private val mapper = ConversationItemMapper(
        context, TimeFormatter(context), ConversationSource("Support", "support"), ChatDetails(),
        ConversationsListCache(Storage(context.getSharedPreferences("list", 0)), Dispatchers.Unconfined),
    )
    /**
     * Both dispatchers are Unconfined, so loads finish inside runBlocking on the test thread.
     */
    private val repository = ConversationRepository(service, Dispatchers.Unconfined, Dispatchers.Unconfined, mapper, ConversationCache())

    /**
     * seconds goes into both the id and f; for example, 2.0 gives the id "m2.0".
     */
    private fun message(by: String, seconds: Double, content: MessageContent) = Message("m$seconds", b = Author(by, c = by, d = ""), f = seconds, g = content)

    /**
     * The cast checks that the mapper produced a ConversationItem for a conversation with
     * participant me.
     */
    private fun item(vararg messages: Message) = runBlocking { mapper.toConversationItem(Conversation("c", me, messages.toList())) as ConversationItem }

    @Test
    fun rowsShowTheLatestMessageWithItsAuthorAndTheUnreadCount() {
        // The later message, from "me" at 2.0, is previewed with a "You: " prefix, while name
        // comes from the agent. unreadCount 2 matches the c = 2 given to the participant.
        val mine = item(message("agent", 1.0, MessageContent.Text("older")), message("me", 2.0, MessageContent.Text("hi")))
        assertEquals("You: hi", mine.preview)
        assertEquals("Support", mine.displayName)
        assertEquals("agent", mine.name)
        assertEquals(2, mine.unreadCount)
        // An image-only message previews as fixed text, and an empty conversation gets a
        // placeholder.
        assertEquals("Sent an image", item(message("agent", 1.0, MessageContent.Image(null, "u", null, "image/png", 1))).preview)
        assertEquals("No messages yet", item().preview)
    }

    /**
     * Each conversation holds one agent message at 100 * (position + 1) + id length seconds: "a"
     * at position 0 gets 101.0 and "cc" at position 1 gets 202.0.
     */
    private fun page(hasMore: Boolean, vararg ids: String) = Success(ConversationsPagination(
        ids.mapIndexed { i, id -> Conversation(id, me, listOf(message("agent", 100.0 * (i + 1) + id.length, MessageContent.Text(id)))) }, hasMore,
    ))

    @Test
    fun pagesAreMergedNewestFirstIntoTheCacheAndAFailedFirstPageShows() = runBlocking {
        pages[0] = page(true, "a", "b")
        // The second page repeats "b", so the merge has to keep one entry per id.
        pages[2] = page(false, "b", "cc")
        val first = repository.loadConversationPage(ConversationsListScreenState(), isFirstPage = true, offset = 0)
        val second = repository.loadConversationPage(first, isFirstPage = false, offset = 2)
        // cc at 202.0 sorts first and a at 101.0 last, and b appears only once.
        assertEquals(listOf("cc", "b", "a"), second.conversations.map { it.id })
        // The offset now equals the three merged rows, not 2 + 2, and hasMore false turns off
        // further loading.
        assertEquals(3, second.currentPaginationOffset)
        assertEquals(false, second.shouldLoadMore)
        assertEquals(setOf("a", "b", "cc"), repository.cache.conversations.keys)

        // Once shouldLoadMore is false, a non-first load returns the same state object, even for
        // offset 9, which has no page.
        assertSame(second, repository.loadConversationPage(second, isFirstPage = false, offset = 9))
        // A first-page load that gets the ErrorState marks the list FAILED_CONVERSATIONS.
        val failed = repository.loadConversationPage(ConversationsListScreenState(), isFirstPage = true, offset = 9)
        assertEquals(ConversationsListStatus.FAILED_CONVERSATIONS, failed.conversationsListState)

        // Excluding "b" removes it from both the returned state and the repository cache, and the
        // newest-first order stays.
        val without = excludeConversation(second, repository, "b")
        assertEquals(listOf("cc", "a"), without.conversations.map { it.id })
        assertEquals(listOf("cc", "a"), repository.cache.conversations.keys.toList())
    }
}
