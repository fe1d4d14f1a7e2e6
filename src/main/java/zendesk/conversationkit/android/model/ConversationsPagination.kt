package zendesk.conversationkit.android.model

/** One page of conversations ([a]) and whether more follow ([b]); Kotlin callers read them as [conversations] and [hasMore]. */
data class ConversationsPagination(@JvmField val a: List<Conversation>, @JvmField val b: Boolean) {
    val conversations: List<Conversation> get() = a
    val hasMore: Boolean get() = b
}
