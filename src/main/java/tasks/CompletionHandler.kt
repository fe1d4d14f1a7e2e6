package tasks

import conversation.ChatViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The end of the screen's state stream (kind 1): the view model stops listening to the service. */
class CompletionHandler(
    val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        viewModel.repository.removeListener(viewModel.conversationListener)
    }
}
