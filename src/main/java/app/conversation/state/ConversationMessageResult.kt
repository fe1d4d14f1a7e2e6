package app.conversation.state

import app.conversation.AuthState

class ConversationMessageResult(@JvmField val result: AuthState)
