package conversations.list

import app.conversation.ErrorState
import app.conversation.Success
import zendesk.conversationkit.android.model.Conversation

/**
 * Creates a conversation, updates the creation state and navigates to the
 * new conversation on success.
 */
internal suspend fun ConversationsViewModel.conversationCreateLambda() {
    val result = conversationUseCase?.createConversationFlow()
    if (result is Success<*>) {
        // On success, creation is marked in progress before navigating, so state is updated before
        // onNavigate runs.
        state.value = conversationUseCase!!.updateStatus(
            isCreationInProgress = true,
            state = state.value
        )
        // Assumes the success payload is a Conversation; any other type throws ClassCastException.
        onNavigate((result.value as Conversation).id)
    } else if (result is ErrorState) {
        state.value = conversationUseCase!!.updateStatus(
            isCreationInProgress = false,
            state = state.value
        )
    }
}
