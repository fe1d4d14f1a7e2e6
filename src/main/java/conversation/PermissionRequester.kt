package conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleCoroutineScope
import chat.ConversationActivityRouter
import composer.MessageComposerView
import action.ScreenAction
import app.coroutines.CallbackHandler
import app.model.AttachmentData
import app.ui.form.FormField
import chat.ChatEvent
import chat.ChatSettings
import com.google.firebase.messaging.ChatCallbacksBuilder
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.PermissionCallback
import registry.ChannelListener
import registry.ListenerRegistry
import state.ViewModelHolder
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * Runs the conversation screen once it has its parts: shows each state on the screen, asks for
 * the runtime permissions its actions need and, once granted, opens the camera or the picker
 * ([takePicture], [pickContent]), whose file it uploads into the shown conversation.
 */
class PermissionRequester(
    @JvmField val composerView: MessageComposerView?,
    @JvmField val takePicture: ActivityResultLauncher<Uri>,
    @JvmField val pickContent: ActivityResultLauncher<String>,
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
        // The composer's text emptied: typing stops, unless a send stopped it already.
        composerView?.input?.doAfterTextChanged { text -> conversationId()?.takeIf { text.isNullOrEmpty() && composerTyping.isTyping() }?.let { composerTyping.stopTyping(it) } }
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

    /**
     * What CallbackHandler kind 4 takes from the screen for ChatCallbacks (the rest it binds to the
     * shown conversation and the view model itself): the denied-permission dialog's settings and
     * dismiss, the composer's send (CallbackHandler kind 3, which stops typing through composerTyping)
     * and attach, typing, the message rows' settings, a form's answers sent, a message copied (none).
     */
    @JvmField val openSettings: () -> Unit = { ChatRouter(router.activity, 1).invoke() }
    @JvmField val onSend: (String) -> Unit = { text -> CallbackHandler(conversationId(), this, viewModel, 3).invoke(text) }
    // The message rows' links and files open through eventSink, an image (source 2) in the image
    // viewer; their action taps are not tracked.
    @JvmField val settings: ChatSettings = object : ChatSettings {
        override fun trackAction(code: Int, value: String?) {}
        override fun openUri(uri: String?, source: Int) {
            if (source == 2) router.activity.startActivity(Intent(router.activity, ImageViewerActivity::class.java).putExtra(ImageViewerActivity.IMAGE_URI, uri))
            else if (uri != null) eventSink.emit(source, uri)
        }
    }
    /** The composer's typing: whether it was reported (startTyping) and not stopped yet (isTyping); stop it for a conversation (stopTyping). */
    @JvmField val composerTyping: F6.ComposerTyping = object : F6.ComposerTyping {
        override fun isTyping() = typing
        override fun stopTyping(conversationId: String) {
            typing = false
            scope.launch(block = TypingStopCoroutine(holder, conversationId, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    private var typing = false
    @JvmField val onAttach: (ChatViewModel, String?) -> (Any?) -> Unit = { _, _ -> { id -> ConversationClickHandler(router.activity, 0).invoke(id) } }
    @JvmField val onFormSubmit: (String?) -> (Any?, Any?) -> Unit = { id ->
        { fields, row -> id?.let { @Suppress("UNCHECKED_CAST") send(SendFormResponse(fields as List<FormField>, row as ChatEvent, it)) } }
    }
    @JvmField val startTyping: (String?) -> () -> Unit = { id ->
        {
            id?.let {
                typing = true
                scope.launch(block = TypingStartCoroutine(holder, it, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
    @JvmField val dismissDeniedPermission: () -> Unit = { viewModel.uiState.value = viewModel.uiState.value.copy(showDeniedPermission = false) }
    @JvmField val onCopy: ((Any?) -> Unit)? = null

    /** The photo that the camera is taking. */
    private var photo: File? = null

    /** Opens the camera for a photo into the app's cache ([camera]), else the picker for a file of any type. */
    fun openAttachment(camera: Boolean) {
        if (!camera) return pickContent.launch("*/*")
        val file = attachmentFile("photo-${System.currentTimeMillis()}.jpg").also { photo = it }
        takePicture.launch(FileProvider.getUriForFile(host.context, host.context.packageName + ".flutter.share_provider", file))
    }

    /** The camera's answer: a photo taken is sent into the shown conversation; a cancelled one sends nothing. */
    fun onPhoto(taken: Boolean) {
        val file = photo?.takeIf { taken } ?: return
        scope.launch { upload(file, "image/jpeg") }
    }

    /** The picker's answer: the file picked (none when cancelled) is copied into the app's cache and sent. */
    fun onPicked(uri: Uri?) {
        uri ?: return
        val resolver = host.context.contentResolver
        scope.launch {
            val file = withContext(Dispatchers.IO) {
                val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
                attachmentFile(name ?: uri.lastPathSegment ?: "file").also { file -> resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } } }
            }
            upload(file, resolver.getType(uri) ?: "application/octet-stream")
        }
    }

    /** A new file of [name] for an attachment, in a folder of its own under the cache's attachments (FileProvider's "conversation" path). */
    private fun attachmentFile(name: String) = File(host.context.cacheDir, "conversation/${UUID.randomUUID()}/$name").also { it.parentFile!!.mkdirs() }

    private suspend fun upload(file: File, type: String) {
        conversationId()?.let { viewModel.repository.uploadFile(AttachmentData(it, file.path, type)) }
    }

    /** The callbacks last rendered. */
    private var callbacks = ChatCallbacks(ChatCallbacksBuilder())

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
        callbacks = CallbackHandler(state, this, viewModel, 4).invoke(callbacks) as ChatCallbacks
        router.activity.screenView.render(callbacks)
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
