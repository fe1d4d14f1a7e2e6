package registry

/** Marks a conversation as shown on a screen. */
data class ChannelListener(val conversationId: String)
