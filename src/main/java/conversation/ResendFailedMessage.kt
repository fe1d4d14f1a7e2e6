/*
 * Screen action asking to resend a failed message in a conversation.
 */
package conversation

import action.ScreenAction
import chat.ChatEvent

data class ResendFailedMessage(
    val failedMessageContainer: ChatEvent,
    val conversationId: String
) : ScreenAction()
