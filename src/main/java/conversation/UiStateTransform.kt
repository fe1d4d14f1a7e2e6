package conversation

import kotlin.coroutines.Continuation

/** The map step of the screen's state stream: each state as the view model holds it. */
class UiStateTransform(
    val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ConversationScreenState) -> ConversationScreenState {
    override suspend fun invoke(state: ConversationScreenState): ConversationScreenState = state
}
