package app.tracking

import registry.ListenerRegistry

/** The conversations the user has seen: those open on the conversation screen ([shown], which it fills). */
class SeenTracker(private val shown: ListenerRegistry = ListenerRegistry()) {
    fun isSeen(conversationId: String) = shown.accept(conversationId)
}
