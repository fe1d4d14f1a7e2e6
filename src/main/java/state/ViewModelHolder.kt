package state

import androidx.lifecycle.LifecycleCoroutineScope
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import action.ScreenAction
import app.conversation.ConversationServiceImpl
import app.model.ConversationActionType
import app.quickreply.QuickReplyOptionState
import chat.ChatEvent
import chat.ChatReceipt
import chat.ChatTypingEvent
import chat.DividerEvent
import chat.LoadMoreEvent
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import model.DeliveryStatus
import conversation.ChatViewModel
import conversation.SendActivityData
import registry.ListenerRegistry
import typing.TypingUser
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent

/**
 * What the conversation screen's parts share: the app's foreground observer, the view model, the
 * scopes and the registry of shown conversations; it builds the message log's rows.
 */
class ViewModelHolder {
    @JvmField var observer: Any? = null
    @JvmField var viewModel: Any? = null
    @JvmField var lifecycleCoroutineScope: LifecycleCoroutineScope? = null
    @JvmField var listenerRegistry: ListenerRegistry? = null
    @JvmField var scope: CoroutineScope? = null

    /**
     * The rows of the message log, oldest first: a load-more row (status [kind]: 1 loading, 2
     * failed, 3 idle) while older messages exist; a date divider (1) before each day's first
     * message and the new-messages divider (2) before the first message of others received after
     * [lastRead]; one ChatEvent per message, the user's own on the outbound side (2), the others
     * inbound (1); and the quick replies of the last message when others wrote it. Messages of one
     * author in a row form a group (position 1 single, 2 top, 3 middle, 4 bottom): an inbound
     * group's top carries the author's name and its bottom the avatar (the others keep its place;
     * outbound avatars are hidden, 2). A group's last message and a failed one carry a receipt: the
     * time, or the delivery status (with its icon) of the user's own.
     */
    fun buildMessageLog(conversation: Conversation, lastRead: LocalDateTime?, typingUser: TypingUser, kind: Int): List<Any> {
        val rows = ArrayList<Any>()
        if (conversation.hasPrevious) rows.add(LoadMoreEvent(kind))
        val messages = conversation.messages
        var unreadShown = false
        for ((i, message) in messages.withIndex()) {
            val own = message.isAuthoredBy(conversation.myself)
            val day = message.b().toLocalDate()
            val first = i == 0 || messages[i - 1].b?.a != message.b?.a || messages[i - 1].b().toLocalDate() != day
            val last = i == messages.size - 1 || messages[i + 1].b?.a != message.b?.a || messages[i + 1].b().toLocalDate() != day
            if (i == 0 || messages[i - 1].b().toLocalDate() != day) rows.add(DividerEvent(DATE.format(day), 1))
            if (!own && !unreadShown && lastRead != null && message.b().isAfter(lastRead)) {
                unreadShown = true
                rows.add(DividerEvent(NEW_MESSAGES, 2))
            }
            val position = if (first) (if (last) 1 else 2) else if (last) 4 else 3
            val receipt = if (last || message.c == DeliveryStatus.FAILED) {
                if (own) ChatReceipt(STATUS.getValue(message.c), true) else ChatReceipt(TIME.format(message.b()), false)
            } else null
            rows.add(ChatEvent(message, if (own) 2 else 1, position, if (own) 2 else 1,
                if (!own && last) message.author?.avatarUrl else null, if (!own && first) message.author?.displayName else null, receipt))
        }
        val lastMessage = messages.lastOrNull()
        val replies = (lastMessage?.content as? MessageContent.Text)?.c.orEmpty().filterIsInstance<MessageAction.Reply>()
        if (replies.isNotEmpty() && !lastMessage!!.isAuthoredBy(conversation.myself)) {
            rows.add(ChatTypingEvent(replies.map { QuickReplyOptionState(it.a, it.c, null) }))
        }
        return rows
    }

    /** What the app's foreground state asks for: in the foreground the shown conversation is read; nothing in the background. */
    fun mapComposerState(inForeground: Boolean, conversationId: String): ScreenAction? =
        if (inForeground) SendActivityData(ConversationActionType.CONVERSATION_READ, conversationId) else null

    /** Hands [action] (if any) to the view model. */
    fun updateComposerState(action: ScreenAction?, conversationId: String) {
        if (action != null) (viewModel as ChatViewModel).handleEvent(action)
    }

    /** Takes the error off the screen's state. */
    fun hideError(conversationId: String) {
        val model = viewModel as ChatViewModel
        model.uiState.value = model.uiState.value.copy(error = null)
    }

    /** The screen's side of the service's connect: it can connect while the service follows no network. */
    fun canConnect(): Boolean = service().connection.registered == null

    /** Connects the service again (its ConnectContinuation) for [text], what the screen is waiting on. */
    fun connect(text: String) {
        scope!!.launch { service().refresh() }
    }

    private fun service() = (viewModel as ChatViewModel).repository as ConversationServiceImpl

    companion object {
        private val DATE = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")
        private const val NEW_MESSAGES = "New messages"
        private val STATUS = mapOf(DeliveryStatus.PENDING to "Sending", DeliveryStatus.SENT to "Sent", DeliveryStatus.FAILED to "Not sent: tap to retry")
    }
}
