package app.usecase

import app.conversation.AuthState
import app.conversations.ConversationRepository
import app.conversations.loadPage
import app.conversations.refreshConversations
import conversations.list.ConversationsListScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** What the list asks of the service: a new conversation, a page of conversations. */
class ConversationUseCase(private val repository: ConversationRepository) {
    suspend fun createConversationFlow(): AuthState = repository.refreshConversations() as AuthState

    suspend fun fetchConversationsFlow(offset: Int): AuthState = repository.loadPage(offset) as AuthState

    /** 2 while a conversation is being created, else 3 (the create button shown). */
    fun updateStatus(isCreationInProgress: Boolean, state: ConversationsListScreenState) =
        state.copy(createConversationState = if (isCreationInProgress) 2 else 3)

    /** The list's pending updates: this client keeps none between screens, so the flow ends at once. */
    fun observe(keys: List<Any?>): Flow<ConversationsListScreenState> = emptyFlow()
}
