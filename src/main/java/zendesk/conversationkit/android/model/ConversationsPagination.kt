package zendesk.conversationkit.android.model

/** One page of conversations and whether more follow. */
data class ConversationsPagination(@JvmField val conversations: List<Conversation>, @JvmField val hasMore: Boolean)
