package app.conversation.state

/**
 * A null proactiveMessageId adds 0 to the hash. For a null id the hash is
 * conversationId.hashCode() * 31.
 */
internal data class ProactiveMessageReferralAction(
    val proactiveMessageId: Int?,
    val conversationId: String
) : Action() {
    // Hash and text list the conversation id first, unlike the constructor order.
    override fun hashCode(): Int = conversationId.hashCode() * 31 + (proactiveMessageId?.hashCode() ?: 0)

    override fun toString(): String =
        "ProactiveMessageReferral(conversationId=$conversationId, proactiveMessageId=$proactiveMessageId)"
}
