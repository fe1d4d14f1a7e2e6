/*
 * Hands ConversationListeners the user's unread count, published from the repository's onUnread
 * callback.
 */
package app.conversation

data class UnreadCountEvent(@JvmField val count: Int) : Event()
