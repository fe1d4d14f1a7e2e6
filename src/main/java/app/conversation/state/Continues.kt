/*
 * A conversation result that carries events and the action to run next, plus optional
 * supplementary actions and a new access level.
 */
package app.conversation.state

import app.conversation.Event

data class Continues(
    val newAccessLevel: ConversationResult? = null,
    val events: List<Event>,
    val supplementaryActions: List<Action> = emptyList(),
    val followingAction: Action
) : ConversationResult() {
    override fun copy(): ConversationResult = copy(events = events)
    override fun getMessages(): List<*> = events
    override fun getParticipants(): List<*> = supplementaryActions
}
