package app.config

/** What the list screen shows at the top, and whether it shows the list (at all, and for a single conversation). */
data class ConversationsSource(
    val title: String,
    val description: String,
    val logoUrl: String,
    val listEnabled: Boolean,
    val showListForSingle: Boolean,
)
