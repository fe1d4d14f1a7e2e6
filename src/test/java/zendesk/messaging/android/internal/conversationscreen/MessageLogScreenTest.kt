package zendesk.messaging.android.internal.conversationscreen

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.inputmethod.EditorInfo
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConversationService
import app.conversation.Success
import app.modules.PushModule
import app.network.NetworkModule
import app.ui.form.FormView
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import channel.ChannelConfig
import chat.ChatEvent
import chat.ChatTypingEvent
import chat.DividerEvent
import chat.LoadMoreEvent
import composer.MessageComposerView
import conversation.ConversationIntentFactory
import conversation.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import model.DeliveryStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import quickreply.QuickReplyOptionView
import server.ConversationServer
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.Participant
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.quickreply.QuickReplyView

/** The conversation screen's message log against the stand-in server (a page holds 100 messages). */
@RunWith(RobolectricTestRunner::class)
class MessageLogScreenTest {
    private val server = ConversationServer(pageSize = 100).start()
    private val key = server.channelKey(server.openChannel())
    private val components = AppComponents(
        ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule(),
    )
    private val service = components.conversationService.get() as ConversationService
    private lateinit var id: String

    @After
    fun stop() {
        ConversationScopeProvider.scope = null
        server.close()
    }

    private fun ConversationActivity.await(done: ConversationActivity.() -> Boolean) = apply {
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private val ConversationActivity.rows get() = findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.items

    /** [count] message rows shown, none of them still being sent. */
    private fun ConversationActivity.settled(count: Int) = rows.filterIsInstance<ChatEvent>().let { shown -> shown.size == count && shown.none { it.deliveryStatus == DeliveryStatus.PENDING } }

    private fun ConversationActivity.texts() = rows.filterIsInstance<ChatEvent>().map { (it.message.content as MessageContent.Text).b }

    /** Posts a message of [author]'s (a JSON object's fields) into the conversation. */
    private fun agent(fields: String, author: String = "agent") {
        val connection = URL("${server.baseUrl}v2/apps/${server.appId}/conversations/$id/messages").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"author":"$author",$fields}""".toByteArray()) }
        assertEquals(201, connection.responseCode)
    }

    /** The screen on a new conversation of a new user, after [setup] filled it. */
    private fun start(setup: () -> Unit = {}): ConversationActivity {
        id = runBlocking {
            service.createUser(null)
            ((service.createConversation(null) as Success<*>).value as Conversation).id
        }
        setup()
        ConversationScopeProvider.scope = MessagingScope(MessagingComponent(components, ConversationsSource("Support", "", "", true, true)))
        val intent = ConversationIntentFactory(RuntimeEnvironment.getApplication(), ChannelConfig(key), id).intent
        return Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get().await { d0.uiState.value.conversation != null }
    }

    private fun ConversationActivity.send(text: String) = findViewById<MessageComposerView>(R.id.zuia_composer)!!.input.run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun View.images(): List<ImageView> = listOfNotNull(this as? ImageView) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).images() } } ?: emptyList())

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    private fun ConversationActivity.dividers() = findViewById<View>(R.id.zuia_message_log)!!.views().filterIsInstance<MessagesDividerView>()

    private fun View.form(): FormView? = this as? FormView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).form() } }

    private fun stored() = runBlocking { ((service.fetchConversation(id) as Success<*>).value as Conversation).messages }

    @Test
    fun aSentTextShowsInTheLogOnceTheServerHasIt() {
        val activity = start { agent(""""text":"Hi, how can we help?"""") }
        activity.send("Where is my order?")
        activity.await { settled(2) }
        val row = activity.rows.filterIsInstance<ChatEvent>().last()
        assertEquals(listOf("Where is my order?", 2, DeliveryStatus.SENT), listOf((row.message.content as MessageContent.Text).b, row.direction, row.deliveryStatus))
        assertEquals(row.message.a, stored().last().a)
    }

    @Test
    fun anOlderPageIsMergedIntoTheShownConversation() {
        val activity = start { repeat(105) { agent(""""text":"m$it"""", if (it % 2 == 0) service.user.a else "agent") } }
        assertTrue(activity.rows.first() is LoadMoreEvent)
        assertEquals(100, activity.texts().size)
        // The user scrolls up to the load-more row.
        activity.findViewById<MessageLogView>(R.id.zuia_message_log)!!.a.scrollToPosition(0)
        activity.await { texts().size == 105 }
        assertEquals(List(105) { "m$it" }, activity.texts())
        assertEquals(listOf(105, 0), listOf(activity.d0.uiState.value.conversation!!.messages.size, activity.d0.uiState.value.loadMoreStatus))
        assertTrue(activity.rows.none { it is LoadMoreEvent })
    }

    @Test
    fun theLogHasDividersGroupsAvatarsReceiptsAndTheLastMessagesQuickReplies() {
        val activity = start()
        val me = Participant("p", "user")
        val day = 1_700_000_000.0
        fun agent(id: String, at: Double, actions: List<MessageAction>? = null) =
            Message(id, b = Author("agent", d = "Ann", avatarUrl = "ann.png"), f = at, g = MessageContent.Text(id, actions))
        val mine = Message("mine", status = DeliveryStatus.FAILED, b = Author("user"), f = day + 10, g = MessageContent.Text("mine"))
        val messages = listOf(agent("a1", day), agent("a2", day + 5), mine, agent("a3", day + 86_400, listOf(MessageAction.Reply("q1", "Yes"))))
        activity.d0.timestamps.lastReadTimes["c"] = messages[2].b()
        val rows = activity.d0.buildUiState(Conversation("c", me, messages, hasPrevious = true), null, false).messageLog
        assertEquals(listOf(LoadMoreEvent::class, DividerEvent::class, ChatEvent::class, ChatEvent::class, ChatEvent::class, DividerEvent::class,
            DividerEvent::class, ChatEvent::class, ChatTypingEvent::class), rows.map { it::class })
        assertEquals(3, (rows[0] as LoadMoreEvent).status)
        assertEquals(listOf(1, 1, 2), rows.filterIsInstance<DividerEvent>().map { it.mode })
        val (top, bottom, own, single) = rows.filterIsInstance<ChatEvent>()
        assertEquals(listOf(2, "Ann", null, null), listOf(top.position, top.label, top.avatarUrl, top.receipt))
        assertEquals(listOf(4, null, "ann.png", false), listOf(bottom.position, bottom.label, bottom.avatarUrl, bottom.receipt!!.showIcon))
        assertEquals(listOf(2, 2, true), listOf(own.direction, own.avatarVisibility, own.receipt!!.showIcon))
        assertEquals(1, single.position)
        assertEquals(listOf("q1" to "Yes"), (rows.last() as ChatTypingEvent).replies.map { it.id to it.text })
    }

    @Test
    fun theDatesAndTheNewMessagesLabelsAreClearOfTheirLines() {
        val activity = start { repeat(2) { agent(""""text":"m$it"""") } }
        val messages = activity.d0.uiState.value.conversation!!.messages
        activity.d0.timestamps.lastReadTimes[id] = messages[0].b()
        activity.d0.uiState.value = activity.d0.buildUiState(activity.d0.uiState.value.conversation!!, null, false)
        val dividers = activity.await { dividers().size == 2 }.dividers()
        assertEquals(2, dividers.size)
        // Each label is drawn on the screen's background, in its text colour; the line colour draws only the lines.
        assertEquals(listOf(null, null), dividers.map { it.background })
    }

    @Test
    fun anImageRowTappedOpensInTheImageViewer() {
        val activity = start { agent(""""type":"image","mediaUrl":"https://example.com/photo.png","mediaType":"image/png"""") }
        activity.await { rows.any { it is ChatEvent } }
        activity.findViewById<View>(R.id.zuia_message_log)!!.images().single { it.hasOnClickListeners() }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name to "https://example.com/photo.png", started.component!!.className to started.getStringExtra(ImageViewerActivity.IMAGE_URI))
    }

    @Test
    fun aSendThatFailsShowsAFailedRow() {
        val activity = start()
        server.close()
        activity.send("Are you there?")
        activity.await { settled(1) }
        val row = activity.rows.filterIsInstance<ChatEvent>().single()
        assertEquals(listOf("Are you there?", DeliveryStatus.FAILED, 2), listOf(activity.texts().single(), row.deliveryStatus, row.direction))
        assertEquals(DeliveryStatus.FAILED, activity.d0.uiState.value.conversation!!.messages.single().status)
    }

    @Test
    fun aTappedQuickReplySendsTheOptionsText() {
        val activity = start { agent(""""text":"Did it arrive?","actions":[{"type":"reply","id":"q1","text":"Yes please"},{"type":"reply","id":"q2","text":"No"}]""") }
        activity.await { rows.last() is ChatTypingEvent }
        (activity.findViewById<QuickReplyView>(R.id.zuia_quick_reply_view)!!.getChildAt(0) as QuickReplyOptionView).performClick()
        activity.await { settled(2) }
        assertEquals(listOf("Did it arrive?", "Yes please"), stored().map { (it.content as MessageContent.Text).b })
        assertEquals("q1", server.messages(id).last()["payload"])
        assertTrue(activity.rows.none { it is ChatTypingEvent })
    }

    @Test
    fun aFailedMessageRetriedGoesIntoTheShownConversation() {
        val activity = start()
        val failed = Message("x-failed", status = DeliveryStatus.FAILED, g = MessageContent.Text("again"))
        activity.findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.messageDelegate.onRetryClick.invoke(ChatEvent(failed, 2, 1, 2, null, null, null))
        activity.await { settled(1) }
        assertEquals(listOf("again"), stored().map { (it.content as MessageContent.Text).b })
    }

    @Test
    fun aFormsAnswersAreKeptAndSentOnceEveryFieldIsFilled() {
        val activity = start { agent(""""type":"form","fields":[{"type":"text","name":"City"},{"type":"email","name":"Mail"}]""") }
        val form = activity.await { findViewById<View>(R.id.zuia_message_log)!!.form() != null }.findViewById<View>(R.id.zuia_message_log)!!.form()!!
        form.items[0].setText("Oslo")
        form.submitButton.performClick()
        form.submitButton.performClick()
        activity.await { runBlocking { d0.persistence.load(id).c.isNotEmpty() } }
        assertEquals(mapOf(0 to "Oslo"), runBlocking { activity.d0.persistence.load(id).c.values.single().b })
        assertEquals(1, stored().size)
        form.items[1].setText("me@example.com")
        form.submitButton.performClick()
        activity.await { stored().size == 2 }
        assertEquals(listOf(Field.Text("City", "Oslo"), Field.Email("Mail", "me@example.com")), (stored().last().content as MessageContent.FormResponse).c)
    }
}
