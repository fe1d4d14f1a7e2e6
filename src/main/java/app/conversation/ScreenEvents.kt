package app.conversation

import app.model.ConversationActionType
import zendesk.conversationkit.android.model.Message

/** The conversation was read (by the user, on another device too). */
data class ConversationReadEvent(@JvmField val conversationId: String, @JvmField val message: Message? = null) : Event()

/** A participant's activity in a conversation: typing or read. */
data class ConversationActivity(
    @JvmField val type: ConversationActionType,
    @JvmField val conversationId: String,
    @JvmField val displayName: String? = null,
)

data class TypingEvent(@JvmField val activity: ConversationActivity) : Event()

class ConnectedEvent : Event()

class DisconnectedEvent : Event()

class ResetEvent : Event()

class SettingsEvent : Event()

class ClientEvent : Event()

data class ErrorEvent(@JvmField val error: Throwable) : Event()

data class UserEvent(@JvmField val user: zendesk.conversationkit.android.model.User) : Event()
