package T8

import conversation.ChatViewModel
import kotlinx.coroutines.launch

/** A handler of the conversation screen on [target], by [kind]: 21 reconnect (the view model loads the conversation again). */
class f_2(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        val viewModel = target as ChatViewModel
        viewModel.viewModelScope.launch { viewModel.loadConversation() }
    }
}
