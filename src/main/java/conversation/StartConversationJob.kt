/*
 * Loads the conversation. When the UI state's loadMoreStatus is 2 and a conversation is present,
 * it requests messages before the f of its first l entry. It then starts a FlagResetTimer for the
 * view model.
 */
package conversation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Run when the realtime connection is up (ProactiveEventHandler kind 2). */
class StartConversationJob(val viewModel: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startConversationJob(viewModel)
}

private suspend fun startConversationJob(viewModel: ChatViewModel) {
    viewModel.loadConversation()
    // A status of 0, or any value other than 2, skips the page request.
    if (viewModel.uiState.value.loadMoreStatus != 0) {
        if (viewModel.uiState.value.loadMoreStatus == 2) {
            val loadedConversation = viewModel.uiState.value.conversation
            if (loadedConversation != null) {
                // first() throws NoSuchElementException when l is empty.
                val firstMessageTimeStamp = loadedConversation.l.first().f
                val conversationId = loadedConversation.a
                val event = LoadMoreMessages(conversationId, firstMessageTimeStamp)
                viewModel.loadMoreMessages(event)
            }
        }
    }
    // This runs whether or not more messages were requested.
    FlagResetTimer(viewModel).start()
}
