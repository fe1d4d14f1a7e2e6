/*
 * Turns each realtime event into a new conversations-list screen state and writes it to the view
 * model's state flow. Every branch starts from the snapshot passed in as state, not from the
 * flow's current value. Most branches hand the work to repository update or fetch calls. A
 * connection change always records the new status. When that status is realtime, it may also
 * launch a full list reload, tracked by the view model's loadJob.
 */
package conversations.list

import androidx.lifecycle.viewModelScope
import app.conversation.AgentTypingEvent
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationReadEvent
import app.conversation.ConversationUpdateEvent
import app.conversation.Event
import app.conversation.MessageEvent
import app.conversation.TypingEvent
import app.conversations.fetchConversation
import app.conversations.updateConversations
import app.model.ConversationActionType
import kotlinx.coroutines.launch

internal suspend fun ConversationsViewModel.collectConversationEvent(
    event: Event,
    state: ConversationsListScreenState
) {
    when (event) {
        is ConversationUpdateEvent -> {
            val transformed =
                conversationRepository.updateConversation(
                    conversationId = event.conversationId,
                    message = event.message,
                    state = state,
                    isUpdateFromSwitchedConversation = true,
                )
            // This is the only branch that flags the update as coming from a switched
            // conversation.
            this.state.value = transformed
        }

        is ConversationReadEvent -> {
            val transformed =
                conversationRepository.updateConversation(
                    conversationId = event.conversationId,
                    message = event.message,
                    state = state,
                    markUnread = !seenTracker.isSeen(event.conversationId),
                )

            this.state.value = transformed
        }

        is MessageEvent -> {
            val transformed =
                conversationRepository.updateConversations(
                    conversation = event.conversation,
                    state = state,
                )

            this.state.value = transformed
        }

        is AgentTypingEvent -> {
            val transformed =
                conversationRepository.fetchConversation(
                    conversationId = event.conversationId,
                    state = state,
                )

            this.state.value = transformed
        }

        is TypingEvent -> {
            // Only a read activity for an already-seen conversation triggers a refetch; any other
            // typing activity leaves the state untouched.
            if (event.activity.type == ConversationActionType.CONVERSATION_READ &&
                seenTracker.isSeen(event.activity.conversationId)
            ) {
                val transformed =
                    conversationRepository.fetchConversation(
                        conversationId = event.activity.conversationId,
                        state = state,
                    )

                this.state.value = transformed
            }
        }

        is ConnectionStatusChanged -> {
            // The status is written first, so the reload below starts from a state that already
            // holds the new status.
            val transformed =
                state.copy(connectionStatus = event.connectionStatus)

            this.state.value = transformed

            // Once the realtime connection is up, the conversation list needs to be updated.
            if (event.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                val currentState = transformed.conversationsListState

                // Ignore statuses which indicate the initial page has not been loaded yet.
                val isBlockedState =
                    currentState == ConversationsListStatus.LOADING ||
                        currentState == ConversationsListStatus.FAILED_ENTRY_POINT

                // A running loadJob makes this reconnect skip the reload, so only one reload
                // launched from here runs at a time.
                if (!isBlockedState &&
                    (loadJob == null || loadJob!!.isCompleted)
                ) {
                    loadJob =
                        viewModelScope.launch {
                            // The reload receives the transformed snapshot, so it sees the new
                            // connection status.
                            reloadConversationsLambda(transformed)
                        }
                }
            }
        }
    }
}
