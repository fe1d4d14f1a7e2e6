package zendesk.conversationkit.android.model

/** The user of this client. */
data class User(@JvmField val a: String)
