package conversations.list

import app.conversation.ErrorState
import app.conversation.Success
import zendesk.conversationkit.android.model.ConversationsPagination

/**
 * Fetches a page of conversations at the state's pagination offset and applies
 * it to the current state; on failure updates the list and the load-more status.
 */
internal suspend fun ConversationsViewModel.fetchConversationsPageLambda(state: ConversationsListScreenState) {
    // The request uses the offset of the passed snapshot.
    val result = conversationUseCase?.fetchConversationsFlow(state.currentPaginationOffset)
    if (result is Success<*>) {
        val pagedConversations = result.value as ConversationsPagination
        // A successful result is merged into live state.value, so changes made during the fetch
        // are kept.
        this.state.value = conversationRepository.applyFetchedConversations(
            pagedConversations.a,
            this.state.value,
            pagedConversations.b
        )
    } else if (result is ErrorState) {
        // A failure copies the passed snapshot instead, dropping changes made during the fetch. It
        // appends a loading item and sets load-more status, both FAILURE.
        this.state.value = state.copy(
            conversations = conversationRepository.appendLoadingItem(
                LoadMoreStatus.FAILURE,
                state.conversations
            ),
            loadMoreStatus = LoadMoreStatus.FAILURE
        )
    }
}
