/*
 * Keeps the conversations-list screen state in a state flow that starts as LOADING and is only
 * ever replaced through copies or repository results. fetchConversations loads the first page and
 * takes one of three paths. It may report empty and complete through the callbacks. It may apply
 * the page and then suspend while collecting live updates. Or it marks the entry point failed.
 * reloadIfStale appends a loading row and launches the next-page fetch. Until the activity binder
 * assigns them, the callbacks are no-ops and the use case and filter are null.
 */
package conversations.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ActionHandler
import app.config.ConversationsSource
import app.conversation.AuthState
import app.conversation.ConversationService
import app.conversation.ErrorState
import app.conversation.Success
import app.conversations.ConversationRepository
import app.filter.ConversationFilter
import app.tracking.SeenTracker
import app.usecase.ConversationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import theme.ChatDetails
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.User

class ConversationsViewModel(
    source: ConversationsSource,
    settings: ChatDetails?,
    val conversationService: ConversationService,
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
                conversationsListState = ConversationsListStatus.LOADING,
            )
        )

    val actionHandler =
        ActionHandler(this)

    /**
     * Set by the event collector on realtime reconnect; an unfinished job blocks another reload
     * from there.
     */
    var loadJob: Job? = null

    /**
     * While this stays empty, collectConversations returns at once.
     */
    var conversationsList: List<Any?> = emptyList()

    var conversationUseCase: ConversationUseCase? = null

    var onEmpty: () -> Unit = {}

    var onComplete: () -> Unit = {}

    var onRetryClick: () -> Unit = {}

    var onRefresh: () -> Unit = {}

    var onNavigate: (String) -> Unit = {}

    var filter: ConversationFilter? = null

    suspend fun fetchConversations(
        user: User?,
    ) {
        val currentState =
            state.value

        // Without multi-conversation mode or a user, no page is loaded and the code falls through
        // to onEmpty then onComplete.
        if (currentState.isMultiConvoEnabled &&
            user != null
        ) {
            // Always asks for page 0. A result that is neither Success nor ErrorState leaves the
            // state unchanged.
            val result = conversationService.loadPage(0) as AuthState

            if (result is Success<*>) {
                val pagination = result.value as ConversationsPagination
                val conversations = pagination.conversations

                // For example, with three conversations and hasMore true, the list is stored as
                // SUCCESS with hasMore true and collection begins. Zero conversations only fires
                // the callbacks and leaves the state as it was.
                when (conversations.size) {
                    0 -> {
                        onEmpty()
                        onComplete()
                    }

                    1 -> {
                        applyConversations(conversations, pagination.hasMore)

                        // A single conversation only stays on the list when the state asks for it.
                        if (currentState.canUserCreateMoreConversations) {
                            // Collecting suspends for as long as the use case flow emits, so
                            // fetchConversations does not return until then.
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
            } else if (result is ErrorState) {
                // A failed first page blocks the realtime reload in the event collector.
                state.value =
                    state.value.copy(conversationsListState = ConversationsListStatus.FAILED_ENTRY_POINT)
            }

            // Returning here keeps the empty callbacks below for the skipped-load case only.
            return
        }

        onEmpty()
        onComplete()
    }

    fun reloadIfStale() {
        val value = state.value

        // A previous load-more failure is not retried from here, and a page is asked for once.
        if (value.shouldLoadMore &&
            value.loadMoreStatus != LoadMoreStatus.FAILURE &&
            value.loadMoreStatus != LoadMoreStatus.LOADING
        ) {
            // LOADING is stored before the launch, so a repeated call while the fetch is pending
            // fails the check above.
            state.value =
                value.copy(
                    conversations =
                        conversationRepository.appendLoadingItem(LoadMoreStatus.LOADING, value.conversations),
                    loadMoreStatus = LoadMoreStatus.LOADING,
                )

            viewModelScope.launch {
                // The fetch receives the snapshot taken before the loading row was appended.
                fetchConversationsPageLambda(value)
            }
        }
    }

    /**
     * Does nothing without a list or a use case. Otherwise it suspends the caller while it
     * collects every update of the service into the state.
     */
    suspend fun collectConversations() {
        if (conversationsList.isNotEmpty()) {
            val useCase = conversationUseCase
            if (useCase != null) {
                // Each update is applied against the state value at the moment it arrives.
                useCase.observe(conversationsList).collect { update ->
                    collectConversationEvent(update, state.value)
                }
            }
        }
    }

    /**
     * Replaces the state with the repository's result, marking the list SUCCESS and recording
     * whether more pages exist.
     */
    suspend fun applyConversations(conversations: List<Conversation>, hasMore: Boolean) {
        val transformed =
            conversationRepository.updateConversations(
                state.value,
                ConversationsListStatus.SUCCESS,
                conversations,
                hasMore,
            )

        state.value = transformed
    }
}
