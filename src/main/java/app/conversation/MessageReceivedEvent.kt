/*
 * Hands ConversationListeners a whole conversation; data class equality compares that
 * conversation.
 */
package app.conversation

data class MessageReceivedEvent(@JvmField val conversation: zendesk.conversationkit.android.model.Conversation) : Event()
