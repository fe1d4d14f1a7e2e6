/*
 * Exercises the conversations list view model against a ConversationService built with
 * java.lang.reflect.Proxy, which reads the mutable fields at the moment of each call. A test
 * therefore sets pages, conversations, user or created before triggering the step it checks. The
 * repository, mapper and caches run on Dispatchers.Unconfined, so loads finish inside the
 * triggering call, and ShadowLooper.idleMainLooper flushes work posted to the main looper. The
 * view model's callbacks append to calls, an ordered log that the tests compare as a whole.
 */
package conversations.list

import android.Manifest
import android.content.Context
import app.config.ConversationsSource
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationService
import app.conversation.ConversationUpdateEvent
import app.conversation.ErrorState
import app.conversation.Success
import app.conversations.ConversationCache
import app.conversations.ConversationItemMapper
import app.conversations.ConversationRepository
import app.conversations.TimeFormatter
import app.filter.ConversationFilter
import app.tracking.SeenTracker
import app.usecase.ConversationUseCase
import filepicker.PermissionStatus
import items.ChatDetails
import items.ConversationItem
import items.LoadingItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import settings.ConversationSource
import storage.ConversationsListCache
import storage.Storage
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.Participant
import zendesk.conversationkit.android.model.User

@RunWith(RobolectricTestRunner::class)
class ConversationsViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val me = Participant("p", "me")
    private var user: User? = User("me")
    /**
     * Keyed by loadPage's first argument; a missing key answers ErrorState, so clearing the map
     * makes every page load fail.
     */
    private val pages = mutableMapOf<Int, Any?>()
    /**
     * Filled by conversation(); fetchConversation uses getValue, so asking for an id that was
     * never built throws NoSuchElementException instead of answering.
     */
    private val conversations = mutableMapOf<String, Conversation>()
    private var created: Any? = null

    /** The service as the list calls it: each call answers at once from the maps above. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationService::class.java)) { _, method, args ->
        when (method.name) {
            "getUser" -> user
            "loadPage" -> pages[args[0]] ?: ErrorState(RuntimeException("no page"))
            "fetchConversation" -> Success(conversations.getValue(args[0] as String))
            "createConversation" -> created
            else -> null
        }
    } as ConversationService

    private val mapper = ConversationItemMapper(
        context, TimeFormatter(context), ConversationSource("Support", "support"), ChatDetails(),
        ConversationsListCache(Storage(context.getSharedPreferences("list", 0)), Dispatchers.Unconfined),
    )
    private val repository = ConversationRepository(service, Dispatchers.Unconfined, Dispatchers.Unconfined, mapper, ConversationCache())
    private val viewModel = ConversationsViewModel(
        ConversationsSource("Support", "", "", true, true), null, service, Dispatchers.Unconfined, repository, SeenTracker(),
    ).apply { conversationUseCase = ConversationUseCase(repository) }
    private val calls = mutableListOf<String>()

    /**
     * Runs after the property initialisers above, because Kotlin applies initialisers and init
     * blocks in declaration order, so viewModel already exists here.
     */
    init {
        viewModel.onEmpty = { calls += "empty" }
        viewModel.onComplete = { calls += "complete" }
        viewModel.onNavigate = { calls += "open $it" }
    }

    private fun text(id: String, text: String, by: String, seconds: Double) =
        Message(id, b = Author(by, c = by, d = by.uppercase()), f = seconds, g = MessageContent.Text(text))

    private fun conversation(id: String, vararg messages: Message) = Conversation(id, me, messages.toList()).also { conversations[id] = it }

    /**
     * Each id gets one agent message whose f value is 1000 plus the id's position, so ids a and b
     * get 1000.0 and 1001.0; the first test expects them shown as b, then a.
     */
    private fun page(hasMore: Boolean, vararg ids: String) =
        Success(ConversationsPagination(ids.map { conversation(it, text("m$it", "hi $it", "agent", 1000.0 + ids.indexOf(it))) }, hasMore))

    private fun shown() = viewModel.state.value.conversations.map { it.id }

    @Test
    fun theFirstLoadShowsAPageOrHandsOnWhenThereIsNone() = runBlocking {
        // An empty last page leaves nothing to show, which should hand on through onEmpty and then
        // onComplete.
        pages[0] = Success(ConversationsPagination(emptyList(), false))
        viewModel.initUserLambda()
        assertEquals(listOf("empty", "complete"), calls)

        pages[0] = page(false, "a", "b")
        viewModel.initUserLambda()
        assertEquals(ConversationsListStatus.SUCCESS, viewModel.state.value.conversationsListState)
        assertEquals(listOf("b", "a"), shown())

        // With no pages left, loadPage answers ErrorState and the list status becomes
        // FAILED_ENTRY_POINT.
        pages.clear()
        viewModel.initUserLambda()
        assertEquals(ConversationsListStatus.FAILED_ENTRY_POINT, viewModel.state.value.conversationsListState)
        // The user becomes null after a reset to SUCCESS; across this load and the two before it,
        // the log may gain only one more empty and complete pair.
        user = null
        viewModel.state.value = viewModel.state.value.copy(conversationsListState = ConversationsListStatus.SUCCESS)
        viewModel.initUserLambda()
        assertEquals(listOf("empty", "complete", "empty", "complete"), calls)
    }

    @Test
    fun theNextPageIsLoadedAtTheEndAndAFailedOneShowsARetryRow() = runBlocking {
        pages[0] = page(true, "a", "b")
        viewModel.initUserLambda()
        // Keyed 2 because the first page held two conversations, so the next load asks for offset
        // 2; once c arrives the offset is 3.
        pages[2] = page(false, "c")
        viewModel.reloadIfStale()
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("a", "b", "c"), shown().toSet())
        assertEquals(3, viewModel.state.value.currentPaginationOffset)

        // Forces shouldLoadMore although the last page said there was no more; loadPage(3) finds
        // no entry and answers ErrorState, so the list ends with a LoadingItem marked FAILURE, the
        // retry row.
        viewModel.state.value = viewModel.state.value.copy(shouldLoadMore = true)
        viewModel.reloadIfStale()
        ShadowLooper.idleMainLooper()
        val last = viewModel.state.value.conversations.last() as LoadingItem
        assertEquals(LoadMoreStatus.FAILURE, last.status)
        assertEquals(LoadMoreStatus.FAILURE, viewModel.state.value.loadMoreStatus)
    }

    @Test
    fun realtimeEventsUpdateTheListAndAReconnectReloadsIt() = runBlocking {
        pages[0] = page(false, "a", "b")
        viewModel.initUserLambda()
        // The new message has author id me and an f value of 5000.0, far above the page's 1000.0
        // and 1001.0, which puts a first; its row counts no unread messages.
        viewModel.collectConversationEvent(ConversationUpdateEvent("a", text("new", "latest", "me", 5000.0)), viewModel.state.value)
        val a = viewModel.state.value.conversations.first() as ConversationItem
        assertEquals("a", a.id)
        assertEquals(0, a.unreadCount)

        // A realtime connection event is stored in state and launches a reload, which shows as a
        // non-null loadJob.
        viewModel.collectConversationEvent(ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME), viewModel.state.value)
        assertEquals(ConnectionStatus.CONNECTED_REALTIME, viewModel.state.value.connectionStatus)
        assertNotNull(viewModel.loadJob)
    }

    @Test
    fun theNotificationAnswerCreatesAConversationAndOpensIt() = runBlocking {
        val states = mutableListOf<ConversationsListScreenState>()
        viewModel.filter = ConversationFilter { states += it }
        viewModel.conversationsList = listOf(Manifest.permission.POST_NOTIFICATIONS)
        created = Success(conversation("new"))
        // Collector 1 receives a POST_NOTIFICATIONS status with both flags false; the creation
        // that follows answers Success, so navigation opens the new id.
        ConversationsEventCollector(viewModel, 1).emit(listOf(PermissionStatus(Manifest.permission.POST_NOTIFICATIONS, false, false)))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("open new"), calls)
        assertEquals(2, viewModel.state.value.createConversationState)

        // A failed creation moves createConversationState to 3 and, as the last check shows, opens
        // nothing.
        created = ErrorState(RuntimeException("offline"))
        viewModel.conversationCreateLambda()
        assertEquals(3, viewModel.state.value.createConversationState)
        // Collector 0 passes the state it receives to the recording filter exactly once.
        ConversationsEventCollector(viewModel, 0).emit(viewModel.state.value)
        assertEquals(listOf(viewModel.state.value), states)
        assertTrue(calls.size == 1)
    }
}
