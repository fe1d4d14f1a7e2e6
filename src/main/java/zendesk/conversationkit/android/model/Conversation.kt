package zendesk.conversationkit.android.model

/** A conversation: its id, the user's own participant in it, and its messages. */
data class Conversation(
    @JvmField val a: String,
    @JvmField val j: Participant? = null,
    @JvmField val l: List<Message> = emptyList()
) {
    val id: String get() = a
    val myself: Participant? get() = j
    val messages: List<Message> get() = l
}
