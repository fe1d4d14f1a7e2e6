package app.conversation.state

import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationUpdateEvent
import app.conversation.ErrorState
import app.conversation.MessageEvent
import app.conversation.Success
import app.conversation2.ConversationRepository
import app.fields.DeleteCustomFieldsAction
import app.fields.DeleteTagsAction
import app.fields.FieldPreferences
import app.fields.SaveCustomFieldsAction
import app.fields.SaveTagsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

/**
 * The store's reducer for the actions with a local effect: custom fields and tags go to the field
 * preferences on their own dispatcher (FieldStoreImpl clears custom fields with LogoutAction and
 * tags with MarkReadAction), and a network change becomes a connection-status event. Any other
 * action ends with the default NO_RESULT. With the service's [repository], the actions that reach
 * the conversation server run there: a message sent comes back as a ConversationUpdateEvent, a
 * page of older messages or a proactive referral as a MessageEvent; a failure ends as ErrorState.
 */
class ConversationReducer(private val fields: FieldPreferences, private val repository: ConversationRepository? = null) {
    suspend fun reduce(action: Action): ConversationResult = when {
        action is SetCustomFieldsAction -> onFields(SaveCustomFieldsAction(fields, action.fields, null))
        action is SetTagsAction -> onFields(SaveTagsAction(fields, action.tags, null))
        action === LogoutAction.INSTANCE -> onFields(DeleteCustomFieldsAction(fields, null))
        action === MarkReadAction.INSTANCE -> onFields(DeleteTagsAction(fields, null))
        action is NetworkConnectionStatusUpdate ->
            Ends(events = listOf(ConnectionStatusChanged(action.connectionStatus)), result = Success(action.connectionStatus))
        repository != null && action is PrepareMessageAction -> onServer {
            val sent = repository.sendMessage3(action.conversationId to MessageRequest(action.message)) as Message
            Ends(events = listOf(ConversationUpdateEvent(action.conversationId, sent)), result = Success(sent))
        }
        repository != null && action is LoadMoreMessagesAction -> onServer {
            val conversation = repository.fetchMessages(action.conversationId, action.beforeTimestamp) as Conversation
            Ends(events = listOf(MessageEvent(conversation)), result = Success(conversation))
        }
        repository != null && action is ProactiveMessageReferralAction -> onServer {
            val conversation = repository.sendProactiveMessage(action.proactiveMessageId to action.conversationId) as Conversation
            Ends(events = listOf(MessageEvent(conversation)), result = Success(conversation))
        }
        repository != null && action is GetConversations ->
            onServer { Ends(result = Success(repository.fetchConversations(action.offset))) }
        repository != null && action === ClearCacheAction.INSTANCE ->
            onServer { Ends(result = Success(repository.flushQueue())) }
        else -> Ends()
    }

    private suspend inline fun onServer(block: () -> ConversationResult): ConversationResult =
        try {
            block()
        } catch (e: Throwable) {
            Ends(result = ErrorState(e))
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onFields(block: Any): ConversationResult {
        withContext(fields.dispatcher.dispatcher, block as suspend CoroutineScope.() -> Any?)
        return Ends(result = Success(Unit))
    }
}
