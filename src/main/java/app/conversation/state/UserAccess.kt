/*
 * A conversation result that pairs a ConversationRepository with a FetchUserContinuation. It
 * exposes no messages or participants, and copy() yields an equal copy.
 */
package app.conversation.state

import app.conversation2.ConversationRepository
import conversation.FetchUserContinuation

data class UserAccess(
    val userProcessor: ConversationRepository,
    val conversationKitStorage: FetchUserContinuation
) : ConversationResult() {
    override fun copy(): ConversationResult = copy(userProcessor = userProcessor)
    override fun getMessages(): List<*> = emptyList<Any>()
    override fun getParticipants(): List<*> = emptyList<Any>()
}
