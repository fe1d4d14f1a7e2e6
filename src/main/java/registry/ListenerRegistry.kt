package registry

/** The conversations shown on screen now (one ChannelListener each). */
class ListenerRegistry {
    @JvmField
    var listeners: MutableCollection<ChannelListener> = LinkedHashSet()

    val entries: Collection<ChannelListener> get() = listeners

    /** True when the conversation is shown. */
    fun accept(conversationId: String): Boolean = ChannelListener(conversationId) in listeners
}
