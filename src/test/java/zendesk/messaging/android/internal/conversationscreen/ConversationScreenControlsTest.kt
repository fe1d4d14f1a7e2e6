/*
 * Robolectric tests that drive ConversationActivity against a local ConversationServer. Each test
 * calls start, which opens a channel, creates a user holding one text message, installs a
 * MessagingScope over a fresh MessagingComponent and launches the screen with
 * ConversationIntentFactory's intent. The helper await polls a condition while draining the main
 * looper, because network replies arrive on other threads. Tests then click views, drive the back
 * dispatcher or the lifecycle, and check the server's recorded requests, started intents, the
 * registry's listeners or events captured from the service. stop clears the global scope and
 * closes the server after every test.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConversationService
import app.conversation.ProactiveMessageEvent
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import channel.ChannelConfig
import composer.MessageComposerView
import conversation.ConversationIntentFactory
import conversation.PermissionRequester
import conversation.R
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import model.OpenedProactiveMessage
import model.ProactiveMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import registry.ChannelListener
import server.ConversationServer
import zendesk.conversationkit.android.model.Conversation
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.textcell.TextCellView

/** The conversation screen's controls: links, images, attachments, the composer, shown conversations, close, the referral. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenControlsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started server.
     */
    private val server = ConversationServer().start()
    private lateinit var component: MessagingComponent
    private lateinit var shown: Conversation
    /**
     * The service listener may append from a background thread while the test thread reads, so a
     * copy-on-write list keeps reads consistent.
     */
    private val events = java.util.concurrent.CopyOnWriteArrayList<app.conversation.Event>()
    /**
     * Kept so a test can pause and resume the same activity that start launched.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<ConversationActivity>

    @After
    fun stop() {
        // The scope is global static state, so leaving it set would hand this test's component to
        // the next test's screen.
        ConversationScopeProvider.scope = null
        server.close()
    }

    /**
     * Checks the condition before each wait and tries at most 500 rounds of a 10 ms sleep plus a
     * main-looper drain, about 5 seconds. It returns the receiver whether or not the condition
     * held, so callers assert afterwards.
     */
    private fun <T> T.await(done: T.() -> Boolean): T = apply {
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Starts the screen on a conversation holding [text] (the default one, unless [extras] name none). */
    private fun start(text: String = "hello", forced: Boolean = true, extras: (android.content.Intent) -> Unit = {}): ConversationActivity {
        // A new channel per start keeps each test's users and conversations apart on the shared
        // server class.
        val key = server.channelKey(server.openChannel())
        val components = AppComponents(ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule())
        val service = components.conversationService.get() as ConversationService
        // Blocking here ensures the user and its first conversation exist before the screen opens;
        // conversations.first() depends on sendText having created one.
        runBlocking {
            service.createUser(null)
            service.sendText(text)
        }
        // The listener is added after the send, so events holds only what happens from here on.
        service.addListener { events += it }
        shown = service.user.conversations.first()
        component = MessagingComponent(components, ConversationsSource("Support", "We reply fast", "", true, true))
        ConversationScopeProvider.scope = MessagingScope(component)
        // When forced is false the intent carries a null conversation id; extras runs last, so a
        // test can add intent extras.
        val intent = ConversationIntentFactory(RuntimeEnvironment.getApplication(), ChannelConfig(key), shown.id.takeIf { forced }).intent.also(extras)
        controller = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        // The screen counts as ready once the message log adapter has at least one row.
        return controller.get().await { findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.itemCount > 0 }
    }

    /**
     * Depth-first collection that includes the receiver itself; a root group whose child is a
     * TextCellView yields a list holding just that cell.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())

    @Test
    fun aLinkInATextRowOpensItsUrl() {
        val activity = start("Track it at https://example.com/track/4471")
        val text = activity.await { window.decorView.all(TextCellView::class.java).isNotEmpty() }
            .window.decorView.all(TextCellView::class.java).first().textView.text as Spanned
        // single() also asserts the text holds exactly one clickable span; its click should start
        // a view intent, which the activity shadow records.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.screenView)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW" to "https://example.com/track/4471", started.action to started.dataString)
    }

    @Test
    fun theGalleryControlAsksForMediaAndARefusalShowsTheDeniedSheetAfterAnotherAnswer() {
        val activity = start()
        activity.findViewById<View>(0x7f090242)!!.performClick()
        // The most recent permission request is expected to ask for exactly the three media
        // permissions.
        val media = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"), media.toList())
        // The start-up notification request is answered first; the media request keeps its callback.
        activity.onRequestPermissionsResult(PermissionRequester.REQUEST_CODE, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Answering with the same array, all three denied, goes to the media request's callback.
        activity.onRequestPermissionsResult(PermissionRequester.REQUEST_CODE, media, IntArray(3) { PackageManager.PERMISSION_DENIED })
        // The denied flag is set asynchronously, so it is awaited before the assertion.
        assertTrue(activity.await { viewModel.uiState.value.showDeniedPermission }.viewModel.uiState.value.showDeniedPermission)
    }

    @Test
    fun focusingTheComposerTellsTheMessageLog() {
        val activity = start()
        activity.findViewById<MessageComposerView>(R.id.zuia_composer)!!.input.requestFocus()
        assertTrue(activity.findViewById<MessageLogView>(R.id.zuia_message_log)!!.composerFocused)
    }

    @Test
    fun emptyingTheComposerSendsTypingStop() {
        val activity = start()
        val input = activity.findViewById<MessageComposerView>(R.id.zuia_composer)!!.input
        input.setText("hi")
        // The server's recorded activity for the conversation must be exactly TYPING_START before
        // the text is cleared.
        activity.await { server.activity(shown.id).values.toList() == listOf("TYPING_START") }
        input.setText("")
        // Clearing the text should replace the recorded activity with TYPING_STOP.
        activity.await { server.activity(shown.id).values.toList() == listOf("TYPING_STOP") }
        assertEquals(listOf("TYPING_STOP"), server.activity(shown.id).values.toList())
    }

    @Test
    fun aSentTextStopsTypingOnce() {
        val activity = start()
        val input = activity.findViewById<MessageComposerView>(R.id.zuia_composer)!!.input
        // Counts POST requests whose path ends with the given suffix; "/messages" is already 1
        // after start's sendText.
        fun posted(path: String) = server.received.count { it.method == "POST" && it.path.endsWith(path) }
        input.setText("hi")
        activity.await { server.activity(shown.id).values.toList() == listOf("TYPING_START") }
        // The composer's send as the screen hands it over; the composer then empties its text.
        activity.screenView.rendering.onSendText.invoke("hi")
        // The send must both stop typing and post a second message.
        activity.await { server.activity(shown.id).values.toList() == listOf("TYPING_STOP") && posted("/messages") == 2 }
        assertEquals(listOf("TYPING_STOP"), server.activity(shown.id).values.toList())
        input.setText("")
        // The sleep and drain give any delayed typing request time to go out; the check expects
        // two activity posts (start and stop) and two messages, so emptying the composer after a
        // send adds no second TYPING_STOP.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(listOf("TYPING_STOP"), 2, 2), listOf(server.activity(shown.id).values.toList(), posted("/messages"), posted("/activity")))
    }

    @Test
    fun theShownConversationIsRegisteredWhileTheScreenIsResumed() {
        val activity = start()
        // The screen must use the component's own registry instance, not a copy.
        assertSame(component.registry, activity.registry)
        assertEquals(setOf(ChannelListener(shown.id)), activity.registry.listeners.toSet())
        controller.pause()
        // Removal on pause is awaited, while re-adding on resume is checked at once.
        activity.await { activity.registry.listeners.isEmpty() }
        controller.resume()
        assertEquals(setOf(ChannelListener(shown.id)), activity.registry.listeners.toSet())
    }

    @Test
    fun backClosesTheScreenThroughItsHandler() {
        val activity = start()
        // Going through the dispatcher runs the screen's registered back callback; the check
        // expects it to finish the activity and clear the listeners.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing && activity.registry.listeners.isEmpty())
    }

    @Test
    fun aNotificationIdSendsTheReferralAndReportsTheMessageOpened() {
        // With no forced id, the screen picks its conversation while the extra carries
        // notification id 7.
        val activity = start(forced = false) { it.putExtra("NOTIFICATION_ID", 7) }
        activity.await { server.referrals(shown.id).isNotEmpty() }
        assertEquals(listOf(7), server.referrals(shown.id))
        val opened = ProactiveMessageEvent(OpenedProactiveMessage(ProactiveMessage("7", 1)))
        // Re-checks after await, since await returns even when the event never arrived.
        assertTrue(activity.await { opened in events }.let { opened in events })
    }
}
