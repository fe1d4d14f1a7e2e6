package app.connection

import app.api.ApiResponse
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationListener
import app.conversation.Event
import app.conversation.state.ConnectionEvent
import app.conversation.state.MessageReceivedAction
import app.conversation2.ConversationRepository
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.Converter
import viewmodel.ViewModelHolder
import zendesk.android.settings.internal.model.SettingsDto
import zendesk.conversationkit.android.model.User

/**
 * The realtime connection to the conversation server: a WebSocket through the app's OkHttp client
 * at the realtime URL of the channel's settings, for the session's app user. It is open while the
 * network is up (the store's ConnectionStatusChanged) and there is a user (the repository's
 * onUser). Its state goes to the store as a ConnectionEvent, each change once: UNKNOWN while it
 * connects, CONNECTED, LOST (it is tried again after [RETRY_MILLIS]) and DISCONNECTED when the
 * user's session ends; each message that the server pushes goes to the store as a
 * MessageReceivedAction, in the order they come.
 */
class RealtimeConnection(
    private val client: OkHttpClient,
    private val frames: Converter<ResponseBody, ApiResponse>,
    private val repository: ConversationRepository,
    private val store: ViewModelHolder,
    private val scope: CoroutineScope,
) : WebSocketListener(), ConversationListener {
    @Volatile private var online = false
    /** The app user whose connection is open or opening. */
    private var wanted: String? = null
    private var socket: WebSocket? = null
    private var state = ConnectionEvent.DISCONNECTED

    /** The network's status: up, the connection opens; down, it closes. */
    override fun onEvent(event: Event) {
        if (event !is ConnectionStatusChanged) return
        if (event.connectionStatus == ConnectionStatus.CONNECTED) {
            online = true
            open()
        } else if (event.connectionStatus == ConnectionStatus.DISCONNECTED) {
            close()
        }
    }

    /** The session's user as the repository keeps it: the connection opens for it, or closes once the session ends. */
    fun follow(user: User?) {
        if (user != null) return open()
        if (end()) scope.launch { store.dispatch(ConnectionEvent.DISCONNECTED) }
    }

    /** Closes the connection while the network is down or the service disconnected (the network's status tells the listeners). */
    fun close() {
        online = false
        end()
    }

    @Synchronized
    private fun open() {
        val user = repository.user?.a
        if (!online || user == null || user == wanted) return
        if (wanted != null) end()
        wanted = user
        scope.launch { connect(user) }
    }

    private suspend fun connect(user: String) {
        val settings = (repository.settings.loadSettings() as? Success<*>)?.value as SettingsDto?
        if (settings?.realtimeUrl == null) return synchronized(this) { if (wanted == user) wanted = null }
        if (state === ConnectionEvent.DISCONNECTED) change(ConnectionEvent.UNKNOWN)
        synchronized(this) {
            if (wanted != user || socket != null) return
            socket = client.newWebSocket(Request.Builder().url("${settings.realtimeUrl}v2/apps/${settings.appId}/appusers/$user").build(), this)
        }
    }

    /** Closes the socket; true when there was a state to end. */
    @Synchronized
    private fun end(): Boolean {
        socket?.close(1000, null)
        socket = null
        wanted = null
        return (state !== ConnectionEvent.DISCONNECTED).also { state = ConnectionEvent.DISCONNECTED }
    }

    /** Dispatches [event] if the state changes to it, once the store is done with it. */
    private suspend fun change(event: ConnectionEvent) {
        synchronized(this) {
            if (state === event) return
            state = event
        }
        store.dispatch(event)
    }

    private fun current(webSocket: WebSocket) = synchronized(this) { socket === webSocket }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (current(webSocket)) runBlocking { change(ConnectionEvent.CONNECTED) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val frame = frames.convert(text.toResponseBody()) ?: return
        if (current(webSocket)) runBlocking { store.dispatch(MessageReceivedAction(frame.conversation!!.id, frame.message())) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        lost(webSocket)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket)

    /** A connection that the server or the network ended: LOST, and it is tried again after a while. */
    private fun lost(webSocket: WebSocket) {
        synchronized(this) {
            if (socket !== webSocket) return
            socket = null
            wanted = null
        }
        if (state === ConnectionEvent.CONNECTED) runBlocking { change(ConnectionEvent.LOST) }
        scope.launch {
            delay(RETRY_MILLIS)
            open()
        }
    }

    companion object {
        const val RETRY_MILLIS = 2000L
    }
}
