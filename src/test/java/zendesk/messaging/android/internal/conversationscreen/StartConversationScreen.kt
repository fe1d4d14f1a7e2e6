package zendesk.messaging.android.internal.conversationscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConnectionStatus
import app.conversation.ConversationService
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import appstate.endAppProcess
import appstate.startAppProcess
import channel.ChannelConfig
import chat.ChatEvent
import conversation.ConversationIntentFactory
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import server.ConversationServer

/**
 * Not a test: does the host's part (the stand-in server with a conversation, the messaging
 * component, ConversationIntentFactory's intent, the device's network, an agent's answer on the
 * server), starts the conversation screen and then the image
 * viewer, and writes a PNG of each window to target/ with its view tree. Run with
 * `mvn -B -q test -Dtest=StartConversationScreen` (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartConversationScreen {
    @Test
    fun start() {
        val server = ConversationServer().start()
        val key = server.channelKey(server.openChannel())
        val context = RuntimeEnvironment.getApplication()
        val components = AppComponents(ContextModule(Client(context), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule())
        val service = components.conversationService.get() as ConversationService
        runBlocking {
            service.createUser(null)
            listOf("Hello", "My order has not arrived", "It was due on Monday").forEach { service.sendText(it) }
        }
        ConversationScopeProvider.scope = MessagingScope(MessagingComponent(components, ConversationsSource("Support", "We reply fast", "", true, true)))
        val conversationId = service.user.conversations.first().id

        val intent = ConversationIntentFactory(context, ChannelConfig(key), conversationId).intent
        startAppProcess()
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        // The device's network comes up, so the realtime connection opens; an agent's answer
        // written on the server then shows with no user action.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(1))
        await { activity.d0.uiState.value.connectionStatus == ConnectionStatus.CONNECTED_REALTIME && activity.d0.coroutineScopeHolder?.isCompleted == true }
        server.reply(conversationId, "Sorry about that: it ships today")
        val screen = show(activity, "conversation-screen") {
            it.d0.uiState.value.messageLog.filterIsInstance<ChatEvent>().size == 4
        }
        val viewer = Intent(context, ImageViewerActivity::class.java)
            .putExtra("CONVERSATION_ID", conversationId)
            .putExtra(ImageViewerActivity.IMAGE_URI, Uri.fromFile(screen).toString())
        show(Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get(), "image-viewer") {
            it.toolbar.text.isNotEmpty() && it.findViewById<ImageView>(conversation.R.id.zuia_image_viewer_image)!!.drawable != null
        }
        endAppProcess()
        ConversationScopeProvider.scope = null
        server.close()
    }

    private fun await(ready: () -> Boolean) {
        for (i in 0 until 500) {
            if (ready()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun <T : Activity> show(activity: T, name: String, ready: (T) -> Boolean): File {
        await { ready(activity) }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/$name.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("$name: ${activity.javaClass.simpleName}, window written to $file")
        print(root, 1)
        return file
    }

    private fun print(view: View, depth: Int) {
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
