package app.conversation.state

import android.net.Uri
import android.util.Base64
import app.conversation.ClientId
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.errorState
import app.conversation.session
import app.conversation.Event
import app.conversation.Success
import app.conversation.store.ConversationStore
import app.conversation2.ConversationRepository
import app.conversation2.MessageUpdateFunction
import app.conversation2.client
import app.fields.DeleteCustomFieldsAction
import app.fields.DeleteTagsAction
import app.fields.FieldPreferences
import app.fields.SaveCustomFieldsAction
import app.fields.SaveTagsAction
import app.model.AttachmentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.DeliveryStatus
import org.json.JSONObject
import visits.VisitType
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User

/**
 * The store's reducer for the actions with a local effect: custom fields and tags go to the field
 * preferences on their own dispatcher (FieldStoreImpl clears custom fields with ClearCustomFieldsAction and
 * tags with ClearTagsAction), and a change of the network or of the realtime connection becomes a
 * connection-status event. Any other
 * action ends with the default NO_RESULT. With the service's [repository], the actions that reach
 * the conversation server run there, once the kept user's session has started (a restored user's
 * start may have failed), and their events come from the result that they make
 * (ConversationResult.buildList over ConversationAction2's kinds, or MessageMapper for a message
 * sent); a failure ends as ErrorState. A message that can't be sent is kept as FAILED, and one that
 * the server pushes is kept in its conversation.
 * A login with a JWT (through the repository's users) and a persisted user make the user the
 * session's and start the session (a UserEvent); a logout of a logged-in user reaches the server before the cache is
 * cleared; a push token goes to the server with this device's client once there is a user. The
 * failure of a persisted user's session or of a push token, which no caller waits for, is an ErrorEvent.
 */
class ConversationReducer(
    private val fields: FieldPreferences,
    private val repository: ConversationRepository? = null,
    private val settings: ClientId = ClientId(null),
    private val config: ConversationStore = ConversationStore(),
) {
    /** The JWT of the logged-in user. */
    private var jwt: String? = null

    suspend fun reduce(action: Action): ConversationResult = when {
        action is SetCustomFieldsAction -> onFields(SaveCustomFieldsAction(fields, action.fields, null))
        action is SetTagsAction -> onFields(SaveTagsAction(fields, action.tags, null))
        action === ClearCustomFieldsAction.INSTANCE -> onFields(DeleteCustomFieldsAction(fields, null))
        action === ClearTagsAction.INSTANCE -> onFields(DeleteTagsAction(fields, null))
        action is NetworkConnectionStatusUpdate -> ConversationStatusResult(Success(action.connectionStatus))
            .let { Ends(events = events(ConversationAction2(7, it)), result = it.result) }
        // The realtime connection's state: connecting (UNKNOWN) or lost, connected, or closed (the network's CONNECTED).
        action is ConnectionEvent -> RealtimeConnectionChanged(REALTIME.getValue(action)).let {
            Ends(events = listOf(ConnectionStatusChanged(it.connectionStatus)), result = Success(it.connectionStatus))
        }
        // A message that the server pushed joins its conversation on the device, and shows.
        repository != null && action is MessageReceivedAction -> {
            val received = MessageReceivedResult(action.message, action.conversationId, keep(action.conversationId, null, action.message, true))
            Ends(events = events(ConversationAction2(1, received)), result = Success(action.message))
        }
        // A message shows at once, pending in the conversation (MessagePreparedResult), then goes to
        // the server; the caller gets the outcome of the send.
        repository != null && action is PrepareMessageAction -> {
            val request = MessageRequest(action.message.copy(status = DeliveryStatus.PENDING), action.conversationId)
            val prepared = MessagePreparedResult(request.message, action.conversationId, keep(action.conversationId, request, request.message), true, null)
            Continues(events = events(ConversationAction2(0, prepared)), followingAction = request)
        }
        repository != null && action is MessageRequest -> {
            val request = action
            val conversationId = action.conversationId!!
            val snapshot = try {
                repository.session()
                // A file upload goes to the server as its file; its message comes back as a sent one does.
                val upload = request.message.content as? MessageContent.FileUpload
                val sent = (if (upload != null) repository.uploadFile(AttachmentData(conversationId, Uri.parse(upload.b).path!!, upload.e), null)
                    else repository.sendMessage(conversationId to request)) as Message
                ConversationSnapshot(conversationId, Success(sent), request.message, keep(conversationId, request, sent))
            } catch (e: Throwable) {
                val failed = MessageUpdateFunction(request, 1).invoke(request.message) as Message
                ConversationSnapshot(conversationId, errorState(e), failed, keep(conversationId, request, failed))
            }
            Ends(events = events(MessageMapper(snapshot, 1)), result = snapshot.authState)
        }
        repository != null && action is LoadMoreMessagesAction -> onServer {
            repository.session()
            val conversation = repository.fetchMessages(action.conversationId, action.beforeTimestamp) as Conversation
            val loaded = LoadMoreMessagesResult(action.conversationId, conversation, action.beforeTimestamp, Success(conversation))
            Ends(events = events(ConversationAction2(6, loaded)), result = loaded.result)
        }
        repository != null && action is ProactiveMessageReferralAction -> onServer {
            repository.session()
            val conversation = repository.sendProactiveMessage(action.proactiveMessageId to action.conversationId) as Conversation
            Ends(events = events(ConversationAction2(4, ConversationUpdate(conversation))), result = Success(conversation))
        }
        repository != null && action is GetConversations -> onServer {
            repository.session()
            Ends(result = Success(repository.fetchConversations(action.offset)))
        }
        repository != null && action === ClearCacheAction.INSTANCE -> onServer {
            val token = jwt
            val user = repository.user
            if (token != null && user != null) repository.users.logout(repository.appId, user.a, "Bearer $token", LogoutRequestBody())
            jwt = null
            repository.endSession()
            Ends(result = LogoutUserResult(settings, config, Success(Unit)).result)
        }
        repository != null && action is LoginUserAction -> onServer {
            repository.startSession()
            val client = repository.client()
            val userId = JSONObject(String(Base64.decode(action.jwt.split(".")[1], Base64.URL_SAFE))).getString("external_id")
            val login = repository.users.login(repository.appId, "Bearer ${action.jwt}", LoginRequestBody(userId, client))
            repository.keep(User(login.appUserId))
            jwt = action.jwt
            val user = repository.fetchUser() as User
            Ends(events = received(user), result = LoginUserResult(settings, config, Success(user), client.id).result)
        }
        repository != null && action is PersistedUserRetrieveAction -> reported(onServer {
            repository.keep(action.user)
            @Suppress("UNCHECKED_CAST")
            withContext(repository.dispatcher, SaveVisitTypeCoroutine(repository.clientStorage, VisitType.RETURNING, null) as suspend CoroutineScope.() -> Any?)
            repository.startSession()
            Ends(events = received(action.user), result = Success(action.user))
        })
        repository != null && action is PreparePushTokenAction -> reported(onServer {
            repository.pushToken = action.pushToken
            repository.session()
            if (repository.user != null) repository.sendPushToken(action)
            Ends(result = Success(Unit))
        })
        else -> Ends()
    }

    @Suppress("UNCHECKED_CAST")
    private fun events(body: Function1<*, *>): List<Event> = ConversationResult.buildList(body) as List<Event>

    /**
     * The cached conversation with [message] in place of the one of its id or that [request] sent
     * (matched by the local id), or added at its end, stored again; null when the conversation
     * can't be had. Another author's message [received] anew is one more unread for the user.
     */
    private suspend fun keep(conversationId: String, request: MessageRequest?, message: Message, received: Boolean = false): Conversation? = try {
        val cached = repository!!.getConversation(conversationId) as Conversation
        val others = cached.l.filterNot { it.a == message.a || request != null && MessageUpdateFunction(request, 0).invoke(it) == true }
        val unread = received && others.size == cached.l.size && message.b?.a != cached.j?.b
        repository.storeConversation(cached.copy(j = cached.j?.let { if (unread) it.copy(c = it.c + 1) else it }, l = others + message)) as Conversation
    } catch (e: Throwable) {
        null
    }

    /** The events of a user received: a UserEvent. */
    @Suppress("UNCHECKED_CAST")
    private fun received(user: User) = ConversationResult.buildList(ConversationAction2(2, PersistedUserReceivedResult(user))) as List<Event>

    private companion object {
        val REALTIME = mapOf(ConnectionEvent.UNKNOWN to ConnectionStatus.CONNECTING_REALTIME, ConnectionEvent.LOST to ConnectionStatus.CONNECTING_REALTIME,
            ConnectionEvent.CONNECTED to ConnectionStatus.CONNECTED_REALTIME, ConnectionEvent.DISCONNECTED to ConnectionStatus.CONNECTED)
    }

    /** The result of an action that no caller waits for, whose failure reaches the listeners as an ErrorEvent (ConversationAction2 kind 8). */
    private fun reported(result: ConversationResult): ConversationResult =
        (result as Ends).let { it.copy(events = it.events + events(ConversationAction2(8, AuthOutcome(it.result)))) }

    private suspend inline fun onServer(block: () -> ConversationResult): ConversationResult =
        try {
            block()
        } catch (e: Throwable) {
            Ends(result = errorState(e))
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onFields(block: Any): ConversationResult {
        withContext(fields.dispatcher.dispatcher, block as suspend CoroutineScope.() -> Any?)
        return Ends(result = Success(Unit))
    }
}
