package conversation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

/** Shows the view model's states on the screen while it is started (ConversationStartCoroutine). */
class ObserveConversationFlow(val activity: ConversationActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeConversationFlow(activity)
}

private suspend fun observeConversationFlow(activity: ConversationActivity) {
    // permissionRequester must already be assigned, or !! throws NullPointerException.
    val permissionRequester = activity.permissionRequester!!
    val viewModel = permissionRequester.viewModel
    // The conversation loads beside the collect below, which suspends until the flow completes.
    permissionRequester.scope.launch { viewModel.loadConversation() }
    viewModel.createConversationFlow()
        .collect { permissionRequester.render(it as ConversationScreenState) }
}
