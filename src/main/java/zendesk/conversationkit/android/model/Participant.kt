package zendesk.conversationkit.android.model

/** One member of a conversation: its id ([a]), the user's id ([b]) and its unread count ([c]). */
data class Participant(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Int = 0)
