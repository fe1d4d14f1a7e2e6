package tracking

import java.time.LocalDateTime
import zendesk.conversationkit.android.model.Conversation

/** When each conversation was last read on screen; the message log places its "new" divider after it. */
class MessageTimestampTracker {
    val lastReadTimes: MutableMap<String, LocalDateTime> = HashMap()

    fun record(conversation: Conversation) {
        lastReadTimes[conversation.id] = LocalDateTime.now()
    }
}
