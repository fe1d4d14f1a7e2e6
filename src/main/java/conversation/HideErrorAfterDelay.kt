/*
 * Waits ten seconds, then hides the conversation's error through the holder, unless the calling
 * scope was cancelled meanwhile.
 */
package conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import state.ViewModelHolder

internal suspend fun CoroutineScope.hideErrorAfterDelay(
    formState: ViewModelHolder,
    conversationId: String
) {
    delay(10000L)
    if (isActive) {
        formState.hideError(conversationId)
    }
}
