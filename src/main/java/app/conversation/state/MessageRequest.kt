package app.conversation.state

import zendesk.conversationkit.android.model.Message

/** A message to send; as an action, the send into the conversation [conversationId] that follows PrepareMessageAction. */
class MessageRequest(@JvmField val message: Message, @JvmField val conversationId: String? = null) : Action()
