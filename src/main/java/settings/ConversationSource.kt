package settings

/** The names a conversation shows when its messages give none. */
data class ConversationSource(val defaultDisplayName: String, val defaultName: String)
