package conversations.list

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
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
import java.io.File
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import server.ConversationServer
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity
import zendesk.messaging.android.internal.conversationslistscreen.R

/**
 * Starts the conversations list against the stand-in server, brings the device's network up, has an
 * agent answer a conversation on the server, writes target/conversations-list.png and
 * target/conversations-list.txt (the view tree), taps the first conversation and prints the activity
 * started. Run: mvn -B -q test -Dtest=StartConversationsList
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartConversationsList {
    @Test
    fun start() = ConversationServer().start().use { server ->
        val config = ComponentConfig(server.baseUrl, server.channelKey(server.openChannel()))
        val components = AppComponents(ContextModule(Client(RuntimeEnvironment.getApplication()), config), NetworkModule(), PushModule())
        val service = components.conversationService.get() as ConversationService
        runBlocking {
            service.createUser(null)
            service.sendText("Hello, where is my order?")
            repeat(2) { service.createConversation(null) }
        }
        ConversationScopeProvider.scope = MessagingScope(
            MessagingComponent(components, ConversationsSource("Support", "We usually reply in minutes", "", true, true)),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationsListActivity::class.java).putExtra("CREDENTIALS", "channelKey=" + config.channelKey)
        val activity = Robolectric.buildActivity(ConversationsListActivity::class.java, intent).setup().visible().get()
        val list = activity.requireViewById<RecyclerView>(R.id.conversations_list_items)
        val await = { ready: () -> Boolean ->
            for (i in 0 until 500) {
                if (ready()) break
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
        }
        await { list.adapter!!.itemCount == service.user.conversations.size }
        // The device's network comes up, so the realtime connection opens; an agent's answer
        // written on the server then shows in its row (preview, unread) with no user action.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(1))
        await { activity.c0.state.value.connectionStatus == ConnectionStatus.CONNECTED_REALTIME && activity.c0.loadJob?.isCompleted == true }
        server.reply(service.user.conversations.first().id, "It ships today")
        await { activity.c0.state.value.conversations.any { (it as? ConversationItem)?.unreadCount == 1 } }
        val window = activity.window.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/conversations-list.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val tree = StringBuilder().also { describe(window, "", it) }.toString()
        File("target/conversations-list.txt").writeText(tree)
        println(tree)
        println("wrote target/conversations-list.png and target/conversations-list.txt")

        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        println("tapped the first conversation; started ${started.component?.className}")
        started.extras?.keySet()?.forEach { println("  $it = ${started.extras?.get(it)}") }
        ConversationScopeProvider.scope = null
    }

    private fun describe(view: View, indent: String, out: StringBuilder) {
        val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (view.visibility == View.VISIBLE) out.append(indent).append(view.javaClass.simpleName).append(id).append(text).append('\n')
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ", out)
    }
}
