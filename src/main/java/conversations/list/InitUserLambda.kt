package conversations.list

import screenstate.withListStatus

/**
 * Entry point for initializing the conversations list.
 * Retrieves the user and starts fetching conversations; on failure the list
 * state is set to FAILED_ENTRY_POINT.
 */
internal suspend fun ConversationsViewModel.initUserLambda() {
    // Any exception from getCurrentUser or fetchConversations sets FAILED_ENTRY_POINT and does not
    // propagate.
    try {
        fetchConversations(
            user = repository.getCurrentUser()
        )
    } catch (e: Exception) {
        state.value = withListStatus(
            state.value,
            ConversationsListStatus.FAILED_ENTRY_POINT
        )
    }
}
