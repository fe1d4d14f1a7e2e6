/*
 * Collects the view model's conversation flow and writes each state's title and theme colours onto
 * the activity's toolbar, one emission at a time.
 */
package conversation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

/** Shows the conversation's title and colours on the image viewer's toolbar while it is started. */
class ObserveImageViewerFlow(val activity: ImageViewerActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.createConversationFlow().collect {
            val state = it as ConversationScreenState
            activity.toolbar.text = state.title
            // Without a colour theme only the title changes; the toolbar keeps whatever colours an
            // earlier state set.
            state.colorTheme?.let { theme ->
                activity.toolbar.setBackgroundColor(theme.primaryColor)
                activity.toolbar.setTextColor(theme.onPrimaryColor)
            }
        }
    }
}
