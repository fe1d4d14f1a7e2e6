package i9

import conversation.ChatViewModel
import conversation.ConversationScreenState
import conversation.PermissionRequester

/** The screen state that ChatCallbacks carry (CallbackHandler kind 4), by [kind]: 1 the state rendered, [state]. */
class ScreenStateUpdate(
    private val config: PermissionRequester,
    private val viewModel: ChatViewModel,
    private val conversationId: String?,
    private val state: ConversationScreenState,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(previous: Any?): Any? = state
}
