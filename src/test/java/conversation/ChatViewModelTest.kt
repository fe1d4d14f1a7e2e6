/*
 * Robolectric tests of ChatViewModel against a local ConversationServer that pages messages two at
 * a time. The service comes from AppComponents pointed at that server and at one of its channels.
 * viewModel builds a fresh model on that shared service with an unconfined scope, so launched work
 * runs on the calling thread until it first suspends. The tests cover which conversation gets
 * loaded, the load-more status sequence as older pages succeed and then fail, how buildUiState
 * picks the title, image and input block, and how drafts and form answers are stored per
 * conversation id.
 */
package conversation

import androidx.lifecycle.SavedStateHandle
import app.client.Client
import app.context.ContextModule
import app.conversation.ConversationService
import app.conversation.Success
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import app.ui.form.FormField
import app.ui.form.FormState
import cache.UiPersistenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.ListenerRegistry
import server.ConversationServer
import settings.ConversationSource
import state.ViewModelHolder
import theme.ChatDetails
import tracking.MessageTimestampTracker
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.Participant

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server; a page size of
     * two means five replies span several pages.
     */
    private val server = ConversationServer(pageSize = 2).start()
    private val service = AppComponents(
        ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, server.channelKey(server.openChannel()))),
        NetworkModule(),
        PushModule(),
    ).conversationService.get() as ConversationService

    /**
     * Closes this test's server; one test also closes it midway through to make a load fail.
     */
    @After
    fun stop() = server.close()

    /**
     * forcedId, when given, names the conversation to open; showAuthorInfo decides whether the
     * title and toolbar image come from the agent or from the source.
     */
    private fun viewModel(forcedId: String? = null, showAuthorInfo: Boolean = true) = ChatViewModel(
        ConversationSource(title = "Support", logoUrl = "logo", showAuthorInfo = showAuthorInfo),
        ChatDetails(1, 2, 3, 4), service, ViewModelHolder(), UiPersistenceStore(), MessageTimestampTracker(),
        SavedStateHandle(), ListenerRegistry(), CoroutineScope(Dispatchers.Unconfined), forcedId,
    )

    @Test
    fun theConversationIsTheForcedOneElseTheUsersElseANewOne() = runBlocking {
        val first = viewModel()
        // With no forced id and no conversation yet, loading creates one, and the next assertion
        // checks that the user owns exactly that one.
        first.loadConversation()
        val created = first.uiState.value.conversation!!
        assertEquals(listOf(created.id), service.user.conversations.map { it.id })
        // A second conversation is created directly on the service, so the forced id must win over
        // the user's first conversation.
        val other = (service.createConversation(null) as Success<*>).value as Conversation
        val forced = viewModel(other.id).apply { loadConversation() }
        assertEquals(other.id, forced.uiState.value.conversation!!.id)
        assertEquals(null, forced.uiState.value.error)
    }

    @Test
    fun loadingOlderMessagesShowsLoadingThenDoneOrFailed() = runBlocking {
        service.createUser(null)
        val id = ((service.createConversation(null) as Success<*>).value as Conversation).id
        // Five replies against a page size of two leave older messages unloaded, which is why
        // hasPrevious must be true.
        repeat(5) { server.reply(id, "m$it") }
        val model = viewModel(id).apply { loadConversation() }
        val conversation = model.uiState.value.conversation!!
        assertTrue(conversation.hasPrevious)
        val statuses = ArrayList<Int>()
        // The unconfined collector records the current loadMoreStatus and then each new one as it
        // is emitted.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { model.uiState.collect { statuses.add(it.loadMoreStatus) } }
        // Keyed on the oldest shown message's f; this load succeeds, moving the status 0 to 1 and
        // back to 0.
        model.loadMoreMessages(LoadMoreMessages(conversation.id, conversation.messages.first().f))
        // With the server closed the second load fails, which adds 1 and then 2 and gives the full
        // list 0, 1, 0, 1, 2.
        server.close()
        model.loadMoreMessages(LoadMoreMessages(conversation.id, conversation.messages.first().f))
        watch.cancel()
        assertEquals(listOf(0, 1, 0, 1, 2), statuses)
    }

    @Test
    fun theScreenStateTakesTheLastOtherAuthorAndBlocksInputForAForm() {
        val me = Participant("p1", "user1")
        val agent = Message("m1", b = Author("agent", d = "Ann", avatarUrl = "ann.png"))
        val mine = Message("m2", b = Author("user1"))
        val form = Message("m3", b = Author("agent", d = "Ann"), g = MessageContent.Form("f", emptyList(), blockChatInput = true))
        val conversation = Conversation("c1", me, listOf(agent, mine))
        // With author info shown, the title and image come from the last message by someone other
        // than the participant, Ann here, and the draft passes through as the composer text.
        val shown = viewModel().buildUiState(conversation, "draft", false)
        assertEquals(listOf("Ann", "ann.png", "draft"), listOf(shown.title, shown.toolbarImageUrl, shown.composerText))
        assertFalse(shown.blockChatInput)
        // With author info hidden, the source's title and logo are used, and a last message whose
        // form sets blockChatInput blocks the composer.
        val hidden = viewModel(showAuthorInfo = false).buildUiState(conversation.copy(l = listOf(agent, form)), null, false)
        assertEquals(listOf("Support", "logo"), listOf(hidden.title, hidden.toolbarImageUrl))
        assertTrue(hidden.blockChatInput)
        // An empty message list leaves input open.
        assertFalse(viewModel().buildUiState(conversation.copy(l = emptyList()), null, false).blockChatInput)
    }

    @Test
    fun theComposerTextAndTheFormAnswersAreKeptPerConversation() = runBlocking {
        val model = viewModel()
        model.handleEvent(PersistComposerText("c1", "draft"))
        // Field 1 is saved twice, so restoring must give the later answer: 1 to b, not a.
        saveFormField(model, "c1", "form", FormField(1, "a"))
        saveFormField(model, "c1", "form", FormField(1, "b"))
        saveFormField(model, "c1", "form", FormField(2, "c"))
        val forms = LinkedHashMap<String, FormState>()
        // Restoring fills the caller's map, keyed by form id, from what was stored for c1.
        restoreStoredForms(model, "c1", forms)
        assertEquals("draft", model.loadPersistedValue("c1"))
        assertEquals(mapOf(1 to "b", 2 to "c"), forms.getValue("form").fields.mapValues { it.value.value })
        // Nothing was stored for c2, so its draft is null.
        assertEquals(null, model.loadPersistedValue("c2"))
    }
}
