/*
 * Events for ConversationListeners: five carry no data, ErrorEvent a throwable, UserEvent a user.
 */
package app.conversation

class ConnectedEvent : Event()

class DisconnectedEvent : Event()

class ResetEvent : Event()

class SettingsEvent : Event()

class ClientEvent : Event()

data class ErrorEvent(@JvmField val error: Throwable) : Event()

data class UserEvent(@JvmField val user: zendesk.conversationkit.android.model.User) : Event()
