/*
 * Screen action submitting filled form fields in reply to a form message.
 */
package conversation

import action.ScreenAction
import app.ui.form.FormField
import chat.ChatEvent

data class SendFormResponse(
    val fields: List<FormField>,
    val formMessageContainer: ChatEvent,
    val conversationId: String
) : ScreenAction()
