package app.conversation

import zendesk.conversationkit.android.model.Message

/** A message ([message]) came into a conversation ([conversationId]), which the screen showing it marks read. */
data class ConversationReadEvent(@JvmField val conversationId: String, @JvmField val message: Message) : Event()
