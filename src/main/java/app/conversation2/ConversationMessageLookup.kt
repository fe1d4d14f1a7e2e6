package app.conversation2

import kotlin.jvm.internal.Lambda
import zendesk.conversationkit.android.model.Conversation

/**
 * Two conversation lambdas sharing one conversation: mode 0 tests whether another conversation has the same
 * [Conversation.a]; any other mode finds the conversation's message with the given id, or null.
 */
internal class ConversationMessageLookup(private val conversation: Conversation, private val mode: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> (o as Conversation).a == conversation.a
        else -> {
            // The argument must be a String id, otherwise the cast throws.
            val messageId = o as String
            // The first match wins on duplicate ids; an empty list returns null.
            conversation.l.firstOrNull { it.a == messageId }
        }
    }
}
