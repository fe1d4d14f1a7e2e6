package app.conversation.state

import app.conversation.AuthState
import app.conversation.ErrorState
import app.conversation.NoResultError
import zendesk.conversationkit.android.model.Message

/**
 * Every value has a default. An omitted result becomes ErrorState(NoResultError.NO_RESULT), so an
 * Ends never lacks an outcome.
 */
data class Ends(
    override val newAccessLevel: ConversationResult? = null,
    override val events: List<Message> = emptyList(),
    override val supplementaryActions: List<Action> = emptyList(),
    val result: AuthState = ErrorState(NoResultError.NO_RESULT)
) : ConversationResult()
