package items

import java.time.LocalDateTime

/** A row of the conversations list: a conversation, or the loading row at the end of a page. */
sealed class ConversationListItem {
    abstract val id: String
    abstract val time: LocalDateTime?

    companion object {
        const val LOADING_ID = "LOADING_ID"
    }
}

/** A conversation as the list shows it: its time, names, preview and unread count. */
data class ConversationItem(
    override val id: String,
    override val time: LocalDateTime,
    val timeText: String,
    val name: String,
    val displayName: String,
    val preview: String,
    val unreadCount: Int,
    val position: Int,
) : ConversationListItem()

/** The row that shows the next page loading ([status]: 1 loading, 2 failed) with its [text]. */
data class LoadingItem(val status: Int, val text: String) : ConversationListItem() {
    override val id: String get() = LOADING_ID
    override val time: LocalDateTime? get() = null
}
