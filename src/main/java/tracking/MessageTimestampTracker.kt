package tracking

import java.time.LocalDateTime
import zendesk.conversationkit.android.model.Conversation

/** When each conversation was last read, as the server tells it; the message log places its "new" divider after it. */
class MessageTimestampTracker {
    val lastReadTimes: MutableMap<String, LocalDateTime> = HashMap()

    /**
     * Keeps the time just before the first message of others that the user had not read: the last
     * ones, as many as the user's unread count (with none unread, the last message's time).
     */
    fun record(conversation: Conversation) {
        val others = conversation.messages.filter { !it.isAuthoredBy(conversation.myself) }
        val firstUnread = others.getOrNull(maxOf(others.size - (conversation.myself?.c ?: 0), 0))
        lastReadTimes[conversation.id] = firstUnread?.b()?.minusNanos(1) ?: conversation.messages.last().b()
    }
}
