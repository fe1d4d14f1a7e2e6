/*
 * Wraps a single User as a plain Action rather than a ConversationAction.
 */
package app.conversation.state

import zendesk.conversationkit.android.model.User

internal data class PersistedUserRetrieveAction(val user: User) : Action() {
    override fun toString(): String = "PersistedUserRetrieve(user=$user)"
}
