package conversations.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Restarts conversation collection (beside this reload; the new one ends the one before) and
 * resets pagination back to the first page.
 */
internal suspend fun ConversationsViewModel.reloadConversationsLambda(state: ConversationsListScreenState) {
    viewModelScope.launch { collectConversations() }
    // Offset 0 as the first page requests the first page again.
    this.state.value = conversationRepository.loadConversationPage(
        state,
        isFirstPage = true,
        offset = 0
    )
}
