package zendesk.conversationkit.android.model

/** One member of a conversation. */
data class Participant(@JvmField val a: String)
