package app.conversation.state

import app.conversation.ConnectionStatusChanged
import app.conversation.Success
import app.fields.DeleteCustomFieldsAction
import app.fields.DeleteTagsAction
import app.fields.FieldPreferences
import app.fields.SaveCustomFieldsAction
import app.fields.SaveTagsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The store's reducer for the actions with a local effect: custom fields and tags go to the field
 * preferences on their own dispatcher (FieldStoreImpl clears custom fields with LogoutAction and
 * tags with MarkReadAction), and a network change becomes a connection-status event. Any other
 * action ends with the default NO_RESULT.
 */
class ConversationReducer(private val fields: FieldPreferences) {
    suspend fun reduce(action: Action): ConversationResult = when {
        action is SetCustomFieldsAction -> onFields(SaveCustomFieldsAction(fields, action.fields, null))
        action is SetTagsAction -> onFields(SaveTagsAction(fields, action.tags, null))
        action === LogoutAction.INSTANCE -> onFields(DeleteCustomFieldsAction(fields, null))
        action === MarkReadAction.INSTANCE -> onFields(DeleteTagsAction(fields, null))
        action is NetworkConnectionStatusUpdate ->
            Ends(events = listOf(ConnectionStatusChanged(action.connectionStatus)), result = Success(action.connectionStatus))
        else -> Ends()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onFields(block: Any): ConversationResult {
        withContext(fields.dispatcher.dispatcher, block as suspend CoroutineScope.() -> Any?)
        return Ends(result = Success(Unit))
    }
}
