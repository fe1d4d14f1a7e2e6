package app.conversation.state

import zendesk.conversationkit.android.model.Message

class MessageRequest(@JvmField val message: Message)
