package conversations.list

/**
 * Restarts conversation collection and resets pagination back to the first page.
 */
internal suspend fun ConversationsViewModel.reloadConversationsLambda(state: ConversationsListScreenState) {
    collectConversations()
    // Offset 0 with shouldLoadMore false requests the first page again.
    this.state.value = conversationUseCase.loadConversationPage(
        state,
        shouldLoadMore = false,
        currentPaginationOffset = 0
    )
}
