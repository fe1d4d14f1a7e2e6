package zendesk.conversationkit.android.model

import status.ConversationStatus

/**
 * A conversation: its id ([a]), the user's own participant in it ([j]) and its messages ([l]); the
 * Kotlin callers read them as [id], [myself] and [messages].
 */
data class Conversation(
    @JvmField val a: String,
    @JvmField val j: Participant? = null,
    @JvmField val l: List<Message> = emptyList(),
    @JvmField val hasPrevious: Boolean = false,
    @JvmField val status: ConversationStatus = ConversationStatus.ACTIVE,
    @JvmField val isDefault: Boolean = false
) {
    val id: String get() = a
    val myself: Participant? get() = j
    val messages: List<Message> get() = l
}
