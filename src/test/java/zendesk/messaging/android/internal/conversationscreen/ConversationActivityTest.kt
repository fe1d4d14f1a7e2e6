package zendesk.messaging.android.internal.conversationscreen

import android.view.View
import app.conversation.ConnectionStatus
import chat.ChatEvent
import composer.MessageComposerView
import zendesk.conversationkit.android.model.MessageContent
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import android.widget.TextView
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConversationService
import app.conversation.Success
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import channel.ChannelConfig
import conversation.ConversationIntentFactory
import conversation.R
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import appstate.endAppProcess
import appstate.startAppProcess
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import chat.ConversationActivityRouter
import conversation.ChatRouter
import conversation.ConversationClickHandler
import registry.ChannelListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.ui.dialog.ProgressBottomSheet
import server.ConversationServer
import zendesk.conversationkit.android.model.Conversation

@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {
    private val server = ConversationServer().start()

    @After
    fun stop() {
        endAppProcess()
        ConversationScopeProvider.scope = null
        server.close()
    }

    private fun <T : android.app.Activity> T.await(done: T.() -> Boolean): T = apply {
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private lateinit var first: Conversation
    private lateinit var controller: org.robolectric.android.controller.ActivityController<ConversationActivity>

    private fun start(): ConversationActivity {
        val key = server.channelKey(server.openChannel())
        val components = AppComponents(
            ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, key)),
            NetworkModule(),
            PushModule(),
        )
        val service = components.conversationService.get() as ConversationService
        val conversation = runBlocking {
            service.createUser(null)
            service.sendText("hello")
            (service.createConversation(null) as Success<*>).value as Conversation
        }
        ConversationScopeProvider.scope = MessagingScope(MessagingComponent(components, ConversationsSource("Support", "We reply fast", "", true, true)))
        first = service.user.conversations.first { it.id != conversation.id }

        val intent = ConversationIntentFactory(RuntimeEnvironment.getApplication(), ChannelConfig(key), first.id).intent
        startAppProcess()
        controller = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        return controller.get()
            .await { findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.itemCount > 0 }
    }

    @Test
    fun theScreenShowsTheForcedConversationWithItsMessages() {
        val activity = start()

        assertEquals(first.id, activity.d0.uiState.value.conversation!!.id)
        assertEquals("Support", activity.findViewById<TextView>(R.id.zuia_conversation_header)!!.text.toString())
        val row = activity.findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.items.filterIsInstance<ChatEvent>()[0]
        assertEquals("hello" to 2, (row.message.content as MessageContent.Text).b to row.direction)
    }

    @Test
    fun theBannerShowsDisconnectedWhileTheConnectionIsDown() {
        val activity = start()
        activity.d0.uiState.value = activity.d0.uiState.value.copy(connectionStatus = ConnectionStatus.DISCONNECTED)
        val banner = activity.await { findViewById<TextView>(R.id.zuia_connection_banner)!!.visibility == View.VISIBLE }
            .findViewById<TextView>(R.id.zuia_connection_banner)!!
        assertEquals("Disconnected", banner.text.toString())
    }

    @Test
    fun theComposersTextIsKeptForTheConversation() {
        val activity = start()
        activity.findViewById<MessageComposerView>(R.id.zuia_composer)!!.input.setText("draft")
        activity.await { runBlocking { activity.d0.persistence.load(first.id).composerText } == "draft" }
        assertEquals("draft", runBlocking { activity.d0.persistence.load(first.id).composerText })
    }

    @Test
    fun attachmentsAskForTheMediaPermissionsAndCloseHidesTheConversation() {
        val activity = start()
        ConversationClickHandler(activity, 0).invoke(0x7f090242)
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.H.listeners.add(ChannelListener(first.id))
        ConversationClickHandler(activity, 1).invoke(first.id)
        assertTrue(activity.H.listeners.isEmpty() && activity.isFinishing)
    }

    @Test
    fun theRouterOpensThisAppsSettings() {
        val activity = start()
        assertSame(activity, (ChatRouter(activity, 0).invoke() as ConversationActivityRouter).activity)
        ChatRouter(activity, 1).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS" to "package:${activity.packageName}", started.action to started.dataString)
    }

    @Test
    fun pausingTheScreenTakesItsConversationOffTheShownOnes() {
        val activity = start()
        activity.H.listeners.add(ChannelListener(first.id))
        controller.pause()
        activity.await { activity.H.listeners.isEmpty() }
        assertTrue(activity.H.listeners.isEmpty())
    }

    @Test
    fun anErrorLeavesTheScreensStateAfterTenSeconds() {
        val activity = start()
        activity.d0.uiState.value = activity.d0.uiState.value.copy(error = IllegalStateException("failed"))
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertNotNull(activity.d0.uiState.value.error)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(activity.d0.uiState.value.error)
    }

    @Test
    fun inTheForegroundTheShownConversationIsRead() {
        val activity = start()
        activity.await { server.activity(first.id).isNotEmpty() }
        assertEquals(listOf("CONVERSATION_READ"), server.activity(first.id).values.toList())
    }

    @Test
    fun aDeniedPermissionShowsItsSheetUntilItsActionDismissesIt() {
        val activity = start()
        activity.C0.onResult(mapOf("android.permission.CAMERA" to false))
        activity.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as ProgressBottomSheet
        assertEquals("The permission was denied", sheet.titleView.text.toString())
        sheet.actionView.performClick()
        activity.await { !activity.d0.uiState.value.showDeniedPermission }
        assertEquals(false, sheet.isShowing)
    }

    @Test
    fun aCarouselsLinkButtonOpensItsUrl() {
        val activity = start()
        val action = activity.findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.onCarouselAction
        action.invoke(carousel.LinkAction("Open", action, "https://example.com/a"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW" to "https://example.com/a", started.action to started.dataString)
    }
}
