/*
 * Requests an older page of one conversation's messages, before the given timestamp.
 */
package app.conversation.state

internal data class LoadMoreMessagesAction(
    val conversationId: String,
    val beforeTimestamp: Double
) : Action() {
    override fun toString(): String =
        "LoadMoreMessages(conversationId=$conversationId, beforeTimestamp=$beforeTimestamp)"
}
