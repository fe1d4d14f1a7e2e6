package jb

import app.model.ConversationActionType
import app.quickreply.QuickReplyOptionState
import conversation.ChatViewModel
import conversation.LoadMoreMessages
import conversation.PersistComposerText
import conversation.SendActivityData
import conversation.SendTextMessage

/**
 * A conversation screen's handler for the conversation [conversationId] of [viewModel], by [kind]:
 * 0 the composer's text changed (kept for the conversation), 1 a quick reply
 * tapped (its text sent, its id as the payload), 2 the newest message seen (the conversation read),
 * 3 older messages asked for (those before a time).
 */
class ConversationScreenHandler(private val conversationId: String?, private val viewModel: ChatViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val id = conversationId ?: return
        when (kind) {
            0 -> viewModel.handleEvent(PersistComposerText(id, value as String))
            1 -> (value as QuickReplyOptionState).let { viewModel.handleEvent(SendTextMessage(it.text, it.id, null, id)) }
            2 -> viewModel.handleEvent(SendActivityData(ConversationActionType.CONVERSATION_READ, id))
            else -> viewModel.handleEvent(LoadMoreMessages(id, value as Double))
        }
    }
}
