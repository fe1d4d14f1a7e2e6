package conversation

import action.ScreenAction
import app.conversation.state.ConversationAction2
import app.model.ConversationActionType
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.DeliveryStatus
import typing.TypingState
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence

/** Handles one screen event for the view model (launched by handleEvent). */
class HandleEventCoroutine(
    val event: ScreenAction,
    val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        when (val event = event) {
            is LoadMoreMessages -> viewModel.loadMoreMessages(event)
            is SendTextMessage -> repository.sendMessage(outgoing(MessageContent.Text(event.textMessage), event.payload, event.metadata), event.conversationId)
            is PersistComposerText -> viewModel.persistence.save(
                viewModel.persistence.load(event.conversationId).copy(composerText = event.composerText)
            )
            // A form's answers go to the conversation as its response; the answers kept for it are dropped (ConversationAction2 kind 24).
            is SendFormResponse -> {
                val form = event.formMessageContainer.message.content as MessageContent.Form
                val answers = form.c.mapIndexed { i, field -> answered(field, event.fields.firstOrNull { it.id == i }?.value) }
                repository.sendMessage(outgoing(MessageContent.FormResponse(form.b, answers)), event.conversationId)
                viewModel.persistence.save(ConversationAction2(24, event).invoke(viewModel.persistence.load(event.conversationId)) as MessagingUIPersistence)
            }
            is ResendFailedMessage -> repository.sendMessage(event.failedMessageContainer.message, event.conversationId)
            is SendActivityData -> repository.sendActivity(event.activityData, event.conversationId)
            is TypingIndicatorInput -> repository.sendActivity(
                if (event.state == TypingState.TYPING_START) ConversationActionType.TYPING_START else ConversationActionType.TYPING_STOP,
                event.conversationId,
            )
            else -> Unit
        }
    }

    /** [field] with the [value] entered (a select: the options of that label). */
    private fun answered(field: Field, value: String?): Field = when (field) {
        is Field.Text -> field.copy(g = value)
        is Field.Email -> field.copy(e = value)
        is Field.Select -> field.copy(g = field.g.filter { it.b == value })
    }

    /** A message of the user's (the shown conversation's own participant) with [content] (and a text's [payload] and [metadata]), written now and not sent yet. */
    private fun outgoing(content: MessageContent, payload: String? = null, metadata: Map<String, Any>? = null): Message {
        val id = UUID.randomUUID().toString()
        val author = viewModel.uiState.value.conversation?.myself?.let { Author(it.b) }
        return Message(id, id, DeliveryStatus.PENDING, author, System.currentTimeMillis() / 1000.0, content, payload, metadata)
    }
}
