package app.conversation

import app.model.ConversationActionType

/** A participant's activity ([activity]) in a conversation: typing, or reading it. */
data class TypingEvent(@JvmField val activity: UserActivity) : Event()

/** Who ([displayName]) did what ([type]) in which conversation ([conversationId]). */
data class UserActivity(val conversationId: String, val type: ConversationActionType, val displayName: String? = null)
