package comparators

import zendesk.conversationkit.android.model.Conversation

/** Orders conversations by their newest message, newest first (kind 14: the conversation screen's pick). */
class ConversationComparator(val kind: Int) : Comparator<Conversation> {
    override fun compare(a: Conversation, b: Conversation): Int =
        (b.messages.lastOrNull()?.f ?: 0.0).compareTo(a.messages.lastOrNull()?.f ?: 0.0)
}
