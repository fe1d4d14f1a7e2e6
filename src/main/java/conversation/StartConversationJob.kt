package conversation

private suspend fun startConversationJob(viewModel: ChatViewModel) {
    viewModel.initiateConversation()
    // Only status 2 requests older messages. Status 0 and other values go straight to starting the
    // reset timer.
    if (viewModel.uiState.value.loadMoreStatus != 0) {
        if (viewModel.uiState.value.loadMoreStatus == 2) {
            val loadedConversation = viewModel.uiState.value.conversation
            if (loadedConversation != null) {
                // last() throws NoSuchElementException when l is empty.
                val firstMessageTimeStamp = loadedConversation.l.last().f
                val conversationId = loadedConversation.a
                val event = LoadMoreMessages(conversationId, firstMessageTimeStamp)
                viewModel.onIncomingMessage(event)
            }
        }
    }
    FlagResetTimer(viewModel).start()
}
