package app.usecase

import app.conversation.AuthState
import app.conversation.ConversationListener
import app.conversation.Event
import app.conversations.ConversationRepository
import app.conversations.loadPage
import app.conversations.refreshConversations
import conversations.list.ConversationsListScreenState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** What the list asks of the service: a new conversation, a page of conversations, its events. */
class ConversationUseCase(private val repository: ConversationRepository) {
    private var observing: ProducerScope<Event>? = null

    suspend fun createConversationFlow(): AuthState = repository.refreshConversations() as AuthState

    suspend fun fetchConversationsFlow(offset: Int): AuthState = repository.loadPage(offset) as AuthState

    /** 2 while a conversation is being created, else 3 (the create button shown). */
    fun updateStatus(isCreationInProgress: Boolean, state: ConversationsListScreenState) =
        state.copy(createConversationState = if (isCreationInProgress) 2 else 3)

    /**
     * The service's events (its listeners') for as long as they are collected, whichever
     * conversations [keys] holds; a new collection ends the one before, so each event is collected once.
     */
    fun observe(keys: List<Any?>): Flow<Event> = callbackFlow {
        observing?.close()
        observing = this
        val listener = ConversationListener { trySend(it) }
        repository.service.addListener(listener)
        awaitClose { repository.service.removeListener(listener) }
    }
}
