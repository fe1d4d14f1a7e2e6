/*
 * Screen action sending a conversation activity event of the given type.
 */
package conversation

import action.ScreenAction
import app.model.ConversationActionType

data class SendActivityData(
    val activityData: ConversationActionType,
    val conversationId: String
) : ScreenAction()
