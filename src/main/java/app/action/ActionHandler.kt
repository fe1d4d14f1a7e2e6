package app.action

import androidx.lifecycle.viewModelScope
import conversations.list.ConversationsViewModel
import conversations.list.conversationCreateLambda
import kotlinx.coroutines.launch

/** The list's answers to the user: once the notification permission is answered, the new conversation is created. */
class ActionHandler(private val viewModel: ConversationsViewModel) {
    fun handlePermissionResult() {
        viewModel.viewModelScope.launch { viewModel.conversationCreateLambda() }
    }
}
