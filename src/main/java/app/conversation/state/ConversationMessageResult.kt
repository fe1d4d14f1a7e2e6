package app.conversation.state

import app.conversation.AuthState

/** A load of a conversation's messages (LoadMoreMessagesResult): its outcome, a Success of the conversation. */
interface ConversationMessageResult {
    val result: AuthState
}
