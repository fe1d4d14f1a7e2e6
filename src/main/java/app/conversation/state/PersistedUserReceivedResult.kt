/*
 * Wraps a single User as a ConversationAction, labelled PersistedUserReceived in its text.
 */
package app.conversation.state

import zendesk.conversationkit.android.model.User

internal data class PersistedUserReceivedResult(val user: User) : ConversationAction() {
    override fun toString(): String = "PersistedUserReceived(user=$user)"
}
