/*
 * Routes each value from a collected flow by the kind fixed at construction. Kind 0 treats it as
 * screen state and passes it to the view model's filter. Any other kind treats it as a list of
 * permission results and acts only on the notification permission.
 */
package conversations.list

import filepicker.PermissionStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 collects screen state updates; any other kind collects permission results.
 */
class ConversationsEventCollector(
    private final val viewModel: ConversationsViewModel,
    private final val kind: Int
) : FlowCollector<Any> {
    public override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                viewModel.filter?.dispatch(FilterChangeHandler(viewModel, value as ConversationsListScreenState, 1))
            }
            else -> {
                // Only the first status whose permission equals the view model's first
                // conversationsList entry is checked, and an empty conversationsList makes this
                // index throw.
                val matchingEvent = (value as List<PermissionStatus>).firstOrNull { event ->
                    event.permission == viewModel.conversationsList[0]
                }
                if (matchingEvent != null) {
                    if (matchingEvent.permission == "android.permission.POST_NOTIFICATIONS") {
                        viewModel.actionHandler.handlePermissionResult()
                    }
                }
            }
        }
    }
}
