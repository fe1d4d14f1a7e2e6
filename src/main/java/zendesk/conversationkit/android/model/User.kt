package zendesk.conversationkit.android.model

/** The user of this client and the conversations they take part in. */
data class User(@JvmField val a: String, @JvmField val conversations: List<Conversation> = emptyList())
