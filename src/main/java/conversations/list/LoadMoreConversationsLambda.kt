package conversations.list

/**
 * Fetches the next page using the current pagination offset stored in state.
 */
internal suspend fun ConversationsViewModel.loadMoreConversationsLambda(state: ConversationsListScreenState) {
    // The offset is read from live state.value, not from the state parameter.
    this.state.value = conversationRepository.loadConversationPage(
        state,
        isFirstPage = false,
        this.state.value.currentPaginationOffset
    )
}
