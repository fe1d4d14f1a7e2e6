package conversation

import action.ScreenAction

/** Handles the screen action chosen for a sent message. */
fun interface ConversationSendStatus {
    fun handle(action: ScreenAction)
}
