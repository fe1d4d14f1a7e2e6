package app.connection

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConnectionStatus
import app.conversation.ConversationService
import app.conversation.Success
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import channel.ChannelConfig
import chat.ChatEvent
import conversation.ConversationIntentFactory
import conversation.R
import items.ConversationItem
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
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/** What the server pushes reaches the open conversation screen and the list through the realtime connection, with its status. */
@RunWith(RobolectricTestRunner::class)
class RealtimeConnectionTest {
    private val server = ConversationServer().start()
    private val key = server.channelKey(server.openChannel())
    private val components = AppComponents(ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule())
    private val service = components.conversationService.get() as ConversationService

    @After
    fun stop() {
        ConversationScopeProvider.scope = null
        runBlocking { service.disconnect() }
        server.close()
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 800) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The user's first conversation: [create] makes it with no message, else a text makes it. */
    private fun conversation(create: Boolean): Conversation = runBlocking {
        service.createUser(null)
        ConversationScopeProvider.scope = MessagingScope(MessagingComponent(components, ConversationsSource("Support", "We reply fast", "", true, true)))
        if (create) (service.createConversation(null) as Success<*>).value as Conversation else service.sendText("hello").let { service.user.conversations.single() }
    }

    /** The device's network comes up: the realtime connection opens. */
    private fun networkUp() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(1))
    }

    @Test
    fun anAgentsMessageShowsAsARowAndTheBannerFollowsTheRealtimeStatus() {
        val conversation = conversation(create = true)
        val intent = ConversationIntentFactory(RuntimeEnvironment.getApplication(), ChannelConfig(key), conversation.id).intent
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        val status = { activity.d0.uiState.value.connectionStatus }
        val banner = activity.findViewById<TextView>(R.id.zuia_connection_banner)!!
        await { activity.d0.uiState.value.conversation?.id == conversation.id }
        networkUp()
        // Connected, the screen loads the conversation again (StartConversationJob).
        await { status() == ConnectionStatus.CONNECTED_REALTIME && activity.d0.coroutineScopeHolder?.isCompleted == true }
        assertEquals(ConnectionStatus.CONNECTED_REALTIME to View.GONE, status() to banner.visibility)

        server.reply(conversation.id, "Hi, how can I help?")
        val rows = { activity.findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.items.filterIsInstance<ChatEvent>() }
        await { rows().isNotEmpty() }
        assertEquals(listOf("Hi, how can I help?" to 1), rows().map { (it.message.content as MessageContent.Text).b to it.direction })

        // A lost connection shows as reconnecting until the service is connected again.
        server.dropConnections()
        await { banner.visibility == View.VISIBLE }
        assertEquals(ConnectionStatus.CONNECTING_REALTIME to "Reconnecting…", status() to banner.text.toString())
        await { status() == ConnectionStatus.CONNECTED_REALTIME && banner.visibility == View.GONE }
        assertEquals(ConnectionStatus.CONNECTED_REALTIME to View.GONE, status() to banner.visibility)
    }

    @Test
    fun anAgentsMessageChangesItsListRowsPreviewAndUnreadCount() {
        val id = conversation(create = false).id
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationsListActivity::class.java).putExtra("CREDENTIALS", "channelKey=k")
        val activity = Robolectric.buildActivity(ConversationsListActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(zendesk.messaging.android.internal.conversationslistscreen.R.id.conversations_list_items)
        val row = { activity.c0.state.value.conversations.filterIsInstance<ConversationItem>().single() }
        await { list.adapter!!.itemCount == 1 }
        networkUp()
        // Connected, the list loads its conversations again.
        await { activity.c0.state.value.connectionStatus == ConnectionStatus.CONNECTED_REALTIME && activity.c0.loadJob?.isCompleted == true }
        assertEquals("You: hello" to 0, row().preview to row().unreadCount)

        server.reply(id, "On our way")
        await { row().unreadCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val preview = list.getChildAt(0).requireViewById<TextView>(zendesk.messaging.android.internal.conversationslistscreen.R.id.conversations_list_item_preview)
        assertEquals(Triple("On our way", 1, "On our way"), Triple(row().preview, row().unreadCount, preview.text.toString()))
    }
}
