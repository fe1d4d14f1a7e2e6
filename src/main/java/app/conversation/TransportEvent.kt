/*
 * An event for ConversationListeners that carries a throwable as its error.
 */
package app.conversation

data class TransportEvent(@JvmField val error: Throwable) : Event()
