package settings

/**
 * The names a conversation shows when its messages give none; the conversation screen's toolbar
 * title, description and logo, and whether it shows the author's name and avatar instead.
 */
data class ConversationSource(
    val defaultDisplayName: String = "",
    val defaultName: String = "",
    @JvmField val title: String = "",
    @JvmField val description: String? = null,
    @JvmField val logoUrl: String? = null,
    @JvmField val showAuthorInfo: Boolean = true,
)
