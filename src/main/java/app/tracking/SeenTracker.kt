package app.tracking

/** The conversations the user has seen (open on the conversation screen). */
class SeenTracker(private val seen: Set<String> = emptySet()) {
    fun isSeen(conversationId: String) = conversationId in seen
}
