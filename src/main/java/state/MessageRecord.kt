package state

/** A message by the id of its conversation and its own, as the repository's delete call keeps it across a suspension. */
class MessageRecord(@JvmField val conversationId: String, @JvmField val messageId: String)
