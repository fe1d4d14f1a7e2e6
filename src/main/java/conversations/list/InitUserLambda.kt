package conversations.list

import app.conversations.state.withConnectionStatus

/**
 * Entry point for initializing the conversations list.
 * Retrieves the user and starts fetching conversations; on failure the list
 * state is set to FAILED_ENTRY_POINT.
 */
internal suspend fun ConversationsViewModel.initUserLambda() {
    // Any exception from getUser or fetchConversations sets FAILED_ENTRY_POINT and does not
    // propagate.
    try {
        fetchConversations(
            user = conversationService.getUser()
        )
    } catch (e: Exception) {
        state.value = withConnectionStatus(
            state.value,
            ConversationsListStatus.FAILED_ENTRY_POINT
        )
    }
}
