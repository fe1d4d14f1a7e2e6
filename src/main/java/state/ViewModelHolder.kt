package state

import androidx.lifecycle.LifecycleCoroutineScope
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import action.ScreenAction
import app.conversation.ConversationServiceImpl
import app.model.ConversationActionType
import chat.ChatEvent
import conversation.ChatViewModel
import conversation.SendActivityData
import registry.ListenerRegistry
import typing.TypingUser
import zendesk.conversationkit.android.model.Conversation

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
     * The rows of the message log: one ChatEvent per message of the conversation, oldest first; the
     * user's own on the outbound side (2) without a label, the others inbound (1) under their
     * author's name. Avatars are hidden (2).
     */
    fun buildMessageLog(conversation: Conversation, lastRead: LocalDateTime?, typingUser: TypingUser, kind: Int): List<Any> =
        conversation.messages.map {
            val own = it.isAuthoredBy(conversation.myself)
            ChatEvent(it, if (own) 2 else 1, 1, 2, null, if (own) null else it.author?.displayName, null)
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
}
