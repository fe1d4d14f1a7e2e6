package conversations.list

/**
 * Restarts conversation collection and resets pagination back to the first page.
 */
internal suspend fun ConversationsViewModel.reloadConversationsLambda(state: ConversationsListScreenState) {
    collectConversations()
    // Offset 0 as the first page requests the first page again.
    this.state.value = conversationRepository.loadConversationPage(
        state,
        isFirstPage = true,
        offset = 0
    )
}
