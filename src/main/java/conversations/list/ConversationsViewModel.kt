package conversations.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ActionHandler
import app.config.ConversationsSource
import app.conversation.ConversationService
import app.conversation.FetchResult
import app.conversations.ConversationRepository
import app.filter.ConversationFilter
import app.tracking.SeenTracker
import app.ui.ConversationSettings
import app.usecase.ConversationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.User

internal class ConversationsViewModel(
    source: ConversationsSource,
    settings: ConversationSettings,
    val loading: ConversationService,
    val dispatcher: CoroutineDispatcher,
    val conversationRepository: ConversationRepository,
    val seenTracker: SeenTracker,
) : ViewModel() {
    val state =
        MutableStateFlow(
            ConversationsListScreenState(
                settings,
                source.title,
                source.description,
                source.logoUrl,
                source.listEnabled,
                source.showListForSingle,
                conversationsListState = ConversationsListState.LOADING,
            )
        )

    val actionHandler =
        ActionHandler(this)

    /**
     * Tracks the reload started on a realtime connection, so a new one starts only after this one
     * completes.
     */
    var loadJob: Job? = null

    var conversationsList: List<Any?> = emptyList()

    var conversationUseCase: ConversationUseCase? = null

    var onEmpty: () -> Unit = {}

    var onComplete: () -> Unit = {}

    var onRetryClick: () -> Unit = {}

    var onRefresh: () -> Unit = {}

    var onNavigate: (String) -> Unit = {}

    var filter: ConversationFilter? = null

    /**
     * Routes by the size of the first page. With none, onEmpty then onComplete run. With one, it
     * depends on showListForSingle. With more, the list stays and updates are collected. Without a
     * loaded state or a user, the same empty callbacks run.
     */
    suspend fun fetchConversations(
        user: User?,
    ) {
        val currentState =
            state.value

        if (currentState.isLoaded &&
            user != null
        ) {
            val result = conversationRepository.loadConversationPage()

            if (result is FetchResult.Success) {
                val pagination = result.value
                val conversations = pagination.conversations

                when (conversations.size) {
                    0 -> {
                        onEmpty()
                        onComplete()
                    }

                    1 -> {
                        applyConversations(conversations, pagination.hasMore)

                        // A single conversation only stays on the list when the state asks for it.
                        if (currentState.showListForSingle) {
                            collectConversations()
                        } else {
                            onEmpty()
                            onComplete()
                        }
                    }

                    else -> {
                        applyConversations(conversations, pagination.hasMore)
                        collectConversations()
                    }
                }
            } else if (result is FetchResult.Failure) {
                // A failed fetch marks the entry point failed, which also blocks the realtime
                // reload in the event collector.
                state.value =
                    state.value.copy(conversationsListState = ConversationsListState.FAILED_ENTRY_POINT)
            }

            // Returning here keeps the empty callbacks below for the case where no fetch ran, so a
            // failure triggers neither.
            return
        }

        onEmpty()
        onComplete()
    }

    fun reloadIfStale() {
        val value = state.value

        // A previous load-more failure is not retried from here.
        if (value.shouldLoadMore &&
            value.loadMoreStatus != LoadMoreStatus.FAILURE
        ) {
            // The loading marker is published first so progress shows at once, while the reload
            // still gets the value from before that change.
            state.value =
                value.copy(
                    conversations =
                        conversationRepository.appendLoadMore(LoadMoreStatus.LOADING, value.conversations),
                    loadMoreStatus = LoadMoreStatus.LOADING,
                )

            viewModelScope.launch {
                conversationRepository.reloadConversations(value)
            }
        }
    }

    /**
     * Does nothing without a list or a use case. Otherwise it suspends the caller while it
     * collects every update into the state.
     */
    suspend fun collectConversations() {
        if (conversationsList.isNotEmpty()) {
            val useCase = conversationUseCase
            if (useCase != null) {
                useCase.observe(conversationsList).collect { update ->
                    state.value = update
                }
            }
        }
    }

    suspend fun applyConversations(conversations: List<Conversation>, hasMore: Boolean) {
        val transformed =
            conversationRepository.withConversations(
                state.value,
                ConversationsListState.SUCCESS,
                conversations,
                hasMore,
            )

        state.value = transformed
    }
}
