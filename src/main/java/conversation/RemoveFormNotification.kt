/*
 * Takes the first value of a FlowMapping over the view model's UI state and, when it is non-null,
 * removes the ChannelListener built from that message id from the activity registry.
 */
package conversation

import registry.ChannelListener
import kotlinx.coroutines.flow.first
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

internal suspend fun removeFormNotification(activity: ConversationActivity) {
    val viewModel = activity.viewModel
    val messageId = FlowMapping(viewModel.uiState, 0).first() as String?
    if (messageId != null) {
        val listenerRegistry = activity.registry
        listenerRegistry.listeners.remove(ChannelListener(messageId))
    }
}
