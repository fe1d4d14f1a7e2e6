package conversations.list

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConnectionStatus
import app.conversation.ConversationService
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import items.ConversationItem
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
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
import server.ConversationServer
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity
import zendesk.messaging.android.internal.conversationslistscreen.R

@RunWith(RobolectricTestRunner::class)
class ConversationsListActivityTest {
    private val server = ConversationServer().start()

    @After
    fun stop() {
        ConversationScopeProvider.scope = null
        server.close()
    }

    private lateinit var service: ConversationService

    /** The list started on a user with three conversations, once it shows them. */
    private fun startList(): ConversationsListActivity {
        val components = AppComponents(
            ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, server.channelKey(server.openChannel()))),
            NetworkModule(),
            PushModule(),
        )
        service = components.conversationService.get() as ConversationService
        runBlocking {
            service.fetchHistory(null)
            service.sendText("hello")
            repeat(2) { service.setUnreadCount(null) }
        }
        ConversationScopeProvider.scope =
            MessagingScope(MessagingComponent(components, ConversationsSource("Support", "We reply fast", "", true, true)))
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationsListActivity::class.java).putExtra("CREDENTIALS", "channelKey=k")
        val activity = Robolectric.buildActivity(ConversationsListActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.conversations_list_items)
        await { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theListShowsTheServersConversationsAndATapOpensOne() {
        val activity = startList()
        val list = activity.requireViewById<RecyclerView>(R.id.conversations_list_items)
        assertEquals("Support", activity.requireViewById<TextView>(R.id.conversations_list_title).text.toString())
        assertEquals(3, list.childCount)
        list.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationsListActivity.CONVERSATION_ACTIVITY, started.component!!.className)
        assertEquals("channelKey=k", started.getStringExtra("CREDENTIALS"))
        assertTrue(started.getStringExtra("CONVERSATION_ID") in service.user.conversations.map { it.id })

        // A message sent reaches the list through the service's events.
        runBlocking { service.sendText("again") }
        await { activity.c0.state.value.conversations.any { (it as ConversationItem).preview.endsWith("again") } }
        assertTrue(activity.c0.state.value.conversations.any { (it as ConversationItem).preview.endsWith("again") })
    }

    @Test
    fun theScreenShowsTheConnectionAndAFailureAndCreatesAConversation() {
        val activity = startList()
        val state = activity.c0.state
        state.value = state.value.copy(connectionStatus = ConnectionStatus.DISCONNECTED, conversationsListState = ConversationsListStatus.FAILED_CONVERSATIONS)
        ShadowLooper.idleMainLooper()
        val banner = activity.requireViewById<TextView>(R.id.conversations_list_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Offline", banner.text.toString())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.conversations_list_retry).visibility)

        val create = activity.requireViewById<Button>(R.id.conversations_list_create)
        assertEquals("New conversation", create.text.toString())
        create.performClick()
        var started: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(4, service.user.conversations.size)
        assertEquals(service.user.conversations.last().id, started!!.getStringExtra("CONVERSATION_ID"))
    }

    @Test
    fun theListClosesOrOpensTheConversationScreenUnlessItCameFromANotification() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationsListActivity::class.java)
        val activity = Robolectric.buildActivity(ConversationsListActivity::class.java, intent).get()
        ActivityAction(activity, 1).invoke()
        assertEquals(ConversationsListActivity.CONVERSATION_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.intent.putExtra(IntentExtras.NOTIFICATION_EXTRA, true)
        ActivityAction(activity, 1).invoke()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        ActivityAction(activity, 0).invoke()
        assertTrue(activity.isFinishing)
    }
}
