package app.conversation.state

import app.conversation.AuthState
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

/** A message call's outcome for one conversation: MessageMapper turns it into events. */
class ConversationSnapshot(
    @JvmField val conversationId: String,
    @JvmField val authState: AuthState,
    @JvmField val message: Message?,
    @JvmField val conversation: Conversation?
)
