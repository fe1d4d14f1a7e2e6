package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConnectionStatus
import app.conversation.ConversationService
import app.conversation.Success
import app.model.ConversationActionType
import app.modules.PushModule
import app.network.NetworkModule
import app.ui.form.FormView
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import appstate.endAppProcess
import appstate.startAppProcess
import channel.ChannelConfig
import chat.ChatEvent
import chat.DividerEvent
import composer.MessageComposerView
import conversation.ConversationIntentFactory
import conversation.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import server.ConversationServer
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.MessageContent
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/** What the conversation screen keeps of a conversation opened again: where the unread messages begin, the answers and the text typed. */
@RunWith(RobolectricTestRunner::class)
class ConversationReopenedTest {
    private val server = ConversationServer().start()
    private val key = server.channelKey(server.openChannel())
    private val components = AppComponents(
        ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule(),
    )
    private val service = components.conversationService.get() as ConversationService
    private val id = runBlocking {
        service.createUser(null)
        ((service.createConversation(null) as Success<*>).value as Conversation).id
    }

    init {
        ConversationScopeProvider.scope = MessagingScope(MessagingComponent(components, ConversationsSource("Support", "", "", true, true)))
    }

    @After
    fun stop() {
        endAppProcess()
        ConversationScopeProvider.scope = null
        server.close()
    }

    /** A screen on the conversation, once it shows it; [controller] closes it. */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<ConversationActivity>

    private fun open(): ConversationActivity {
        val intent = ConversationIntentFactory(RuntimeEnvironment.getApplication(), ChannelConfig(key), id).intent
        controller = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        return controller.get().await { d0.uiState.value.conversation != null }
    }

    private fun ConversationActivity.await(done: ConversationActivity.() -> Boolean) = apply {
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The device's network comes up: the screen reaches CONNECTED_REALTIME and has loaded its conversation again (StartConversationJob). */
    private fun ConversationActivity.realtime(): ConversationActivity {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(1))
        return await { d0.uiState.value.connectionStatus == ConnectionStatus.CONNECTED_REALTIME && d0.coroutineScopeHolder?.isCompleted == true }
    }

    private fun View.form(): FormView? = this as? FormView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).form() } }

    @Test
    fun theNewMessagesDividerGoesBeforeTheFirstMessageNotReadWhenOpened() {
        server.reply(id, "Hello")
        runBlocking { service.sendActivity(ConversationActionType.CONVERSATION_READ, id) }
        server.reply(id, "Your order")
        server.reply(id, "has shipped")
        val rows = open().d0.uiState.value.messageLog
        val divider = rows.indexOfFirst { it is DividerEvent && it.mode == 2 }
        assertEquals("Your order", ((rows[divider + 1] as ChatEvent).message.content as MessageContent.Text).b)
    }

    @Test
    fun theDividerStaysOnceTheScreenHasReadTheConversationAndLoadsItAgainOnTheRealtimeConnection() {
        server.reply(id, "Your order")
        server.reply(id, "has shipped")
        startAppProcess()
        val screen = open().await { server.activity(id).isNotEmpty() }.realtime()
        val rows = screen.d0.uiState.value.messageLog
        val divider = rows.indexOfFirst { it is DividerEvent && it.mode == 2 }
        assertEquals(listOf("CONVERSATION_READ", "Your order"), listOf(server.activity(id).values.single(), ((rows.getOrNull(divider + 1) as? ChatEvent)?.message?.content as? MessageContent.Text)?.b))
    }

    @Test
    fun theTextBeingTypedStaysWhenAnAgentsMessageIsPushed() {
        val screen = open().realtime()
        val composer = screen.findViewById<MessageComposerView>(R.id.zuia_composer)!!.input
        composer.setText("Where is my")
        server.reply(id, "Hi")
        screen.await { d0.uiState.value.messageLog.any { it is ChatEvent } }
        assertEquals("Where is my", composer.text.toString())
    }

    @Test
    fun aFormsAnswersComeBackOnANewScreenAndAreDroppedOnceSent() {
        val connection = URL("${server.baseUrl}v2/apps/${server.appId}/conversations/$id/messages").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"author":"agent","type":"form","fields":[{"type":"text","name":"City"},{"type":"email","name":"Mail"}]}""".toByteArray()) }
        assertEquals(201, connection.responseCode)
        val first = open()
        first.await { findViewById<View>(R.id.zuia_message_log)!!.form() != null }.findViewById<View>(R.id.zuia_message_log)!!.form()!!.items[0].setText("Oslo")
        first.await { runBlocking { d0.persistence.load(id).c.isNotEmpty() } }
        controller.pause().stop().destroy()

        val second = open()
        val form = second.await { findViewById<View>(R.id.zuia_message_log)!!.form() != null }.findViewById<View>(R.id.zuia_message_log)!!.form()!!
        assertEquals("Oslo", form.items[0].text.toString())
        form.submitButton.performClick()
        form.items[1].setText("me@example.com")
        form.submitButton.performClick()
        second.await { server.messages(id).size == 2 && runBlocking { d0.persistence.load(id).c.isEmpty() } }
        assertEquals(listOf("formResponse", emptyMap<String, Any>()), listOf(server.messages(id).last()["type"], runBlocking { second.d0.persistence.load(id).c }))
    }
}
