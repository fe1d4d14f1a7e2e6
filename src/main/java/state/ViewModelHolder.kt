package state

import androidx.lifecycle.LifecycleCoroutineScope
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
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

    /** The rows of the message log: the conversation's messages, oldest first. */
    fun buildMessageLog(conversation: Conversation, lastRead: LocalDateTime?, typingUser: TypingUser, kind: Int): List<Any> =
        conversation.messages
}
