/*
 * A conversation result that closes the flow with an AuthState. By default it has no events, no
 * supplementary actions and an ErrorState holding NoResultError.NO_RESULT.
 */
package app.conversation.state

import app.conversation.AuthState
import app.conversation.ErrorState
import app.conversation.NoResultError
import app.conversation.Event

data class Ends(
    val newAccessLevel: ConversationResult? = null,
    val events: List<Event> = emptyList(),
    val supplementaryActions: List<Action> = emptyList(),
    val result: AuthState = ErrorState(NoResultError.NO_RESULT)
) : ConversationResult() {
    override fun copy(): ConversationResult = copy(events = events)
    override fun getMessages(): List<*> = events
    override fun getParticipants(): List<*> = supplementaryActions
}
