package app.conversation2

import model.DeliveryStatus
import app.conversation.state.MessageRequest
import kotlin.jvm.internal.Lambda
import zendesk.conversationkit.android.model.Message

/**
 * Two message lambdas sharing one request: mode 0 tests whether a message matches the request's message
 * by [Message.j]; any other mode marks the message with the request's [Message.a] as failed.
 */
internal class MessageUpdateFunction(private val source: MessageRequest, private val mode: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The argument is cast to Message, so any other type throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> (o as Message).j == source.message.j
        else -> {
            val message = o as Message
            // Non-matching messages come back as the same instance; copy keeps every other field.
            if (message.a == source.message.a) message.copy(status = DeliveryStatus.FAILED) else message
        }
    }
}
