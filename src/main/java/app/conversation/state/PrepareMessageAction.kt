package app.conversation.state

import zendesk.conversationkit.android.model.Message

/**
 * hashCode is overridden but equals stays generated. Both use the same two fields, so equal
 * objects hash alike.
 */
internal data class PrepareMessageAction(
    val conversationId: String,
    val message: Message
) : Action() {
    // Hash and text list the message first, unlike the constructor order.
    override fun hashCode(): Int = message.hashCode() * 31 + conversationId.hashCode()

    override fun toString(): String = "PrepareMessage(message=$message, conversationId=$conversationId)"
}
