package conversations.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The list's buttons: kind 0 retries the next page, 1 reloads the list from its first page. */
class ConversationsViewModelAction(private val viewModel: ConversationsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            if (kind == 0) viewModel.loadMoreConversationsLambda(viewModel.state.value)
            else viewModel.reloadConversationsLambda(viewModel.state.value)
        }
    }
}
