package com.ixrevan.sns.internal.videoident.presentation

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.ixrevan.sns.internal.core.data.model.SNSMessage
import com.ixrevan.sns.internal.videoident.videoident.chat.SNSVideoChatController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import results.ErrorResult
import videocall.VideoCallServer
import java.io.File

/**
 * The video-ident call: each event runs one of the reducers of this package on the state shown.
 */
class SNSVideoIdentViewModel(
    application: Application,
    internal val server: VideoCallServer,
    private val cacheFileCopier: CacheFileCopier,
) : AndroidViewModel(application) {

    /** The one the screen's default factory makes. */
    constructor(application: Application) : this(application, VideoCallServer(), CacheFileCopier(application))

    val chatController = SNSVideoChatController(server)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val stateFlow = MutableStateFlow<SNSViewState>(SNSViewState.EmptyState)
    val state: StateFlow<SNSViewState> get() = stateFlow

    // The last content shown, kept while other states stand in for it.
    private var content = SNSViewState.ContentState()
    private var language: String? = null
    private var moderator: String? = null
    private var participant: SNSViewState.ContentState.Participant? = null
    private var selectedFile: String? = null
    private var photo: ByteArray? = null
    private var imageId: String? = null
    private var statusTimeout: Job? = null
    // The moderator's request for a picture (of the document type it names), while it stands.
    private var screenshot: SNSMessage.ServerMessage.ScreenShotPayload? = null
    // What failed last (the call, the connection or the upload): the content's Retry redoes it.
    private var failed: (() -> Unit)? = null

    // A reducer that gives null keeps the state shown.
    private suspend fun reduce(reducer: suspend (SNSViewState) -> SNSViewState?) {
        val next = reducer(stateFlow.value) ?: return
        if (next is SNSViewState.ContentState) content = next
        stateFlow.value = next
    }

    private fun launch(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    fun requestAvailableLanguages() = launch {
        reduce { it.requestAvailableLanguagesLoadingState() }
        runCatching { server.availableLanguages() }.fold(
            { languages -> reduce { requestAvailableLanguagesLoadedState(languages) } },
            { reduce { it.requestAvailableLanguagesFailureState() } },
        )
    }

    fun onLanguageSelected(language: String) = launch {
        this.language = language
        reduce { it.handleLanguageSelectionResultState() }
    }

    fun onPrepareFinished() = launch { reduce(PrepareFinishedState()) }

    /** Asks the server for a call; the fragment connects to the room it names. */
    fun startCall(connect: (String, String) -> Unit): Unit = launch {
        val result = runCatching { server.startCall(language) }
        result.fold({ (token, room) -> connect(token, room) }, {
            failed = { startCall(connect) }
            reduce { doStartCallState(result) }
        })
    }

    fun connectToRoom(accessToken: String, roomName: String): Unit = launch {
        val result = runCatching { server.connect(accessToken, roomName) }
        result.fold(
            { identity ->
                participant = SNSViewState.ContentState.Participant(identity, moderator)
                chatController.connect()
                reduce { onConnectedToRoomState() }
            },
            {
                failed = { connectToRoom(accessToken, roomName) }
                reduce { onConnectedToRoomFailure(result) }
            },
        )
    }

    fun onFileSelected(uri: Uri) = launch {
        reduce { it.handleFileSelectedResetState() }
        val path = handleFileSelectedCopyUri(uri) ?: return@launch reduce { loadContentState() }
        selectedFile = path
        BitmapFactory.decodeFile(path)?.let { bitmap -> reduce { handleFileSelectedBitmapState(bitmap) } }
        reduce { handleFileSelectedUploadState() }
    }

    /** A picture of the call that the moderator asked for: upload it and tell the moderator. */
    fun onPhotoMade(bytes: ByteArray) = launch {
        photo = bytes
        val uploaded = Ref.BooleanRef()
        val failure = Ref.ObjectRef<Any?>()
        runCatching { upload(bytes) }.fold({ uploaded.element = true }, {
            failure.element = it
            failed = { retryUpload() }
        })
        reduce(PhotoMadeResultUpdate(this, failure))
        reduce(PhotoMadeBranchUpdate(uploaded, this))
    }

    fun retry() {
        failed?.invoke()
    }

    fun retryUpload() = launch {
        val bytes = photo ?: return@launch
        val result = runCatching { upload(bytes) }
        result.exceptionOrNull()?.let { reduce(UploadDocErrorUpdate(this, it as Exception)) }
        reduce(UploadDocRetryUpdate(result.fold({ it }, { ErrorResult(it) }), this))
    }

    private suspend fun upload(bytes: ByteArray): String {
        val id = server.upload(bytes)
        imageId = id
        chatController.send(SNSMessage.ClientMessage.ScreenshotMade(SNSMessage.ClientMessage.ScreenshotMade.Payload(id)))
        // Without the review of the picture in time, the applicant takes it again.
        statusTimeout?.cancel()
        statusTimeout = scope.launch {
            delay(STATUS_TIMEOUT_MS)
            reduce(StatusTimeoutUpdate(this@SNSVideoIdentViewModel))
        }
        return id
    }

    fun onChatMessage(message: SNSMessage.ServerMessage) = launch {
        when (message) {
            is SNSMessage.ServerMessage.ModeratorName -> {
                moderator = message.payload.name
                reduce { (it as? SNSViewState.ContentState)?.let { state -> handleModeratorNameState(state) } }
            }
            is SNSMessage.ServerMessage.StepChange -> {
                val next = Ref.ObjectRef<Any?>()
                next.element = loadContentState().copy(step = message.payload?.step)
                reduce(StepChangeState(next))
            }
            is SNSMessage.ServerMessage.ReadyForScreenshot -> askForPicture(message.payload ?: SNSMessage.ServerMessage.ScreenShotPayload())
            is SNSMessage.ServerMessage.MakeScreenshot -> askForPicture(message.payload ?: SNSMessage.ServerMessage.ScreenShotPayload())
            is SNSMessage.ServerMessage.CancelScreenshot -> askForPicture(null)
            is SNSMessage.ServerMessage.ApplicantImageReviewed -> {
                statusTimeout?.cancel()
                screenshot = null
                reduce(PhotoMadeSecondUpdate(this))
            }
            else -> Unit
        }
    }

    /** The moderator asks for a picture to be taken or picked, or (null) no longer. */
    private suspend fun askForPicture(request: SNSMessage.ServerMessage.ScreenShotPayload?) {
        screenshot = request
        reduce(PhotoMadeFirstUpdate(this))
    }

    /** The chat connected or disconnected. */
    fun handleChatControllerEvent() = launch {
        if (chatController.isConnected) {
            reduce(VideoChatStateUpdate(loadContentState()))
        } else {
            reduce { it.handleVideoChatDisconnectedState() }
        }
    }

    fun currentContentState(): SNSViewState.ContentState? = stateFlow.value as? SNSViewState.ContentState

    fun currentParticipant(): SNSViewState.ContentState.Participant? = loadContentState().participant ?: participant

    fun getErrorSource(): SNSViewState.ContentState.Participant? = currentParticipant()

    fun loadContentState(): SNSViewState.ContentState = content

    fun cacheFileCopier(): CacheFileCopier = cacheFileCopier

    fun moderatorName(): String? = moderator

    fun currentLanguage(): String? = language

    suspend fun awaitConnectedState(): SNSViewState? = participant?.let { loadContentState().copy(participant = it) }

    /** The picked file, uploaded: its content with the id the server gave it, or the error. */
    suspend fun uploadSelectedFile(): SNSViewState? {
        val path = selectedFile ?: return null
        return try {
            upload(File(path).readBytes().also { photo = it })
            onPhotoMadeSecond()
        } catch (e: Exception) {
            failed = { retryUpload() }
            VideoIdentErrorMapper.map(loadContentState(), getErrorSource(), e)
        }
    }

    /** The picture is still to be taken (again). */
    suspend fun onPhotoMadeFirst(): SNSViewState = loadContentState().copy(imageId = null, screenshot = screenshot)

    /** The picture is with the server. */
    suspend fun onPhotoMadeSecond(): SNSViewState = loadContentState().copy(imageId = imageId, error = null, screenshot = screenshot)

    fun resetUploadState() {
        photo = null
        selectedFile = null
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        const val STATUS_TIMEOUT_MS = 30_000L
    }
}
