/*
 * Carries the AuthState outcome of a proactive-message fetch as a ConversationAction.
 */
package app.conversation.state

import app.conversation.AuthState

internal data class GetProactiveMessageResult(
    val result: AuthState
) : ConversationAction() {
    override fun toString(): String = "GetProactiveMessage(result=$result)"
}
