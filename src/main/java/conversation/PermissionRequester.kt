package conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleCoroutineScope
import chat.ConversationActivityRouter
import composer.MessageComposerView
import action.ScreenAction
import app.model.ConversationActionType
import chat.ChatEvent
import chat.ChatSettings
import com.google.firebase.messaging.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permissions.PermissionCallback
import registry.ChannelListener
import registry.ListenerRegistry
import state.ViewModelHolder
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * Runs the conversation screen once it has its parts: shows each state on the screen and asks for
 * the runtime permissions its actions need.
 */
class PermissionRequester(
    @JvmField val composerView: MessageComposerView?,
    @JvmField val x0: Any?,
    @JvmField val y0: Any?,
    @JvmField val z0: Any?,
    @JvmField val A0: Any?,
    @JvmField val router: ConversationActivityRouter,
    @JvmField val scope: CoroutineScope,
    @JvmField val holder: ViewModelHolder,
    @JvmField val listenerRegistry: ListenerRegistry,
    @JvmField val viewModel: ChatViewModel,
    context: Context,
) {
    /** The context the requests are made in. */
    class Host(@JvmField val context: Context)

    @JvmField val host = Host(context)

    /** Where the screen's links go: [emit] opens a url tapped in a message (source 2: a carousel's link button). */
    inner class UriSink {
        fun emit(source: Int, url: String) {
            router.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    @JvmField val eventSink = UriSink()

    init {
        // The carousels' action buttons of the message log go through ConversationEventMapper.
        router.activity.findViewById<MessageLogView>(R.id.zuia_message_log)?.adapter?.onCarouselAction = ConversationEventMapper(this, 0)
    }

    /** The requests not answered yet, by the permissions each asks for. */
    private val pending = mutableMapOf<List<String>, PermissionCallback>()

    /** Asks for [permissions]; [callback] gets the answer (at once when all are granted already). */
    fun requestPermissions(callback: PermissionCallback, permissions: List<String>) {
        val activity = router.activity
        if (permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onResult(permissions.associateWith { true })
            return
        }
        pending[permissions] = callback
        activity.requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }

    /** The activity's permission result. */
    fun onPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        pending.remove(permissions.toList())?.onResult(permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) })
    }

    /** The screen's handlers, the slots of ChatCallbacks' builder; render adds the state (o). */
    private val handlers = p_2().apply {
        // A failed message tapped is sent again.
        a = { row: Any? -> (row as? ChatEvent)?.let { send(ResendFailedMessage(it, it.message.a)) } }
        // The header's action: back, closing the screen through ConversationClickHandler kind 1.
        b = { ConversationClickHandler(router.activity, 1).invoke(conversationId()) }
        // The composer: send (c) and attach (d).
        c = { text: String -> conversationId()?.let { send(SendTextMessage(text, null, null, it)) } }
        d = { id: Any? -> ConversationClickHandler(router.activity, 0).invoke(id) }
        // The message rows' links and files open through eventSink, an image (source 2) in the
        // image viewer; their action taps are not tracked.
        e = object : ChatSettings {
            override fun trackAction(code: Int, value: String?) {}
            override fun openUri(uri: String?, source: Int) {
                if (source == 2) router.activity.startActivity(Intent(router.activity, ImageViewerActivity::class.java).putExtra(ImageViewerActivity.IMAGE_URI, uri))
                else if (uri != null) eventSink.emit(source, uri)
            }
        }
        // The message log: older messages (g) from a time, a quick reply (h) sent as text.
        g = { before: Double -> conversationId()?.let { send(LoadMoreMessages(it, before)) } }
        h = { reply: Any? -> conversationId()?.let { send(SendTextMessage(reply.toString(), null, null, it)) } }
        // The banner's reconnect loads the conversation again.
        i = { scope.launch { viewModel.loadConversation() } }
        // The composer: typing (k) and its text kept for the conversation (l); emptied, typing stops.
        k = { conversationId()?.let { scope.launch(block = TypingStartCoroutine(holder, it, null) as suspend CoroutineScope.() -> Unit) } }
        l = { text: String ->
            conversationId()?.let {
                send(PersistComposerText(it, text))
                if (text.isEmpty()) scope.launch(block = TypingStopCoroutine(holder, it, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // The denied-permission dialog: open the app's settings (m), or dismiss (n).
        m = { ChatRouter(router.activity, 1).invoke() }
        n = { viewModel.uiState.value = viewModel.uiState.value.copy(showDeniedPermission = false) }
        // The newest message seen: the conversation is read.
        q = { _: Double -> conversationId()?.let { send(SendActivityData(ConversationActionType.CONVERSATION_READ, it)) } }
    }

    private fun conversationId(): String? = viewModel.uiState.value.conversation?.id

    private fun send(event: ScreenAction) = viewModel.handleEvent(event)

    private var composerJob: Job? = null
    private var shownConversation: String? = null
    private var shownError: Throwable? = null

    /**
     * Shows [state] on the screen through ChatCallbacks. A newly shown conversation is registered
     * as shown and starts collectComposerState for it; a new error is hidden after a delay.
     */
    fun render(state: ConversationScreenState) {
        handlers.o = state
        router.activity.screenView.render(ChatCallbacks(handlers))
        val id = state.conversation?.id
        if (id != null && id != shownConversation) {
            shownConversation = id
            listenerRegistry.listeners.add(ChannelListener(id))
            composerJob?.cancel()
            composerJob = scope.launch { collectComposerState(holder, id) }
        }
        if (id != null && state.error != null && state.error !== shownError) {
            scope.launch { hideErrorAfterDelay(holder, id) }
        }
        shownError = state.error
    }

    companion object {
        const val REQUEST_CODE = 42
    }
}
