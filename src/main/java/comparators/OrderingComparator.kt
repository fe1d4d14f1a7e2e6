package comparators

import items.ConversationListItem
import zendesk.conversationkit.android.model.Message

/** Newest first: kind 20 orders messages by the time they were received, 21 list items by their time (the loading row last). */
class OrderingComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        20 -> compareValues((second as Message).b(), (first as Message).b())
        else -> compareValues((second as ConversationListItem).time, (first as ConversationListItem).time)
    }
}
