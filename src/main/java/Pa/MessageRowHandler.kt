package Pa

import chat.ChatEvent
import conversation.ChatViewModel
import conversation.ResendFailedMessage

/** A message row's handler on [target], by [kind]: 23 a failed message tapped is sent again into the shown conversation. */
class MessageRowHandler(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(row: Any?) {
        val viewModel = target as ChatViewModel
        val conversation = viewModel.uiState.value.conversation ?: return
        viewModel.handleEvent(ResendFailedMessage(row as ChatEvent, conversation.id))
    }
}
