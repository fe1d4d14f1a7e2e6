package conversation

import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

private suspend fun observeConversationFlow(activity: ConversationActivity) {
    // D0 must already be assigned, or !! throws NullPointerException.
    val permissionRequester = activity.D0!!
    val viewModel = permissionRequester.viewModel
    val scope = permissionRequester.scope
    // Launched separately because the collect below suspends until the flow completes.
    scope.launch {
        if (viewModel.checksOutsideInput()) {
            viewModel.updateLastVisibleMessage()
        }
    }
    viewModel.createConversationFlow()
        .collect { viewModel.onIncomingMessage(it) }
}
