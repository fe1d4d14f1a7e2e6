/*
 * An event for ConversationListeners that carries only a conversation's id.
 */
package app.conversation

data class AgentTypingEvent(@JvmField val conversationId: String) : Event()
