package zendesk.conversationkit.android.model

/** One page of conversations ([a]) and whether more follow ([b]). */
data class ConversationsPagination(@JvmField val a: List<Conversation>, @JvmField val b: Boolean)
