/*
 * An event pairing a conversation's id with one of its messages.
 */
package app.conversation

import zendesk.conversationkit.android.model.Message

data class ConversationUpdateEvent(@JvmField val conversationId: String, @JvmField val message: Message) : Event()
