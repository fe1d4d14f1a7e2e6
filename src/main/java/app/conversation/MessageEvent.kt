/*
 * An event that hands ConversationListeners one whole conversation.
 */
package app.conversation

data class MessageEvent(@JvmField val conversation: zendesk.conversationkit.android.model.Conversation) : Event()
