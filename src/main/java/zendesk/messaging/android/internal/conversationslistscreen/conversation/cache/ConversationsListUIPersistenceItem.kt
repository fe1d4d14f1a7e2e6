package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

/** The author names last seen in a conversation ([a]): name ([b]) and display name ([c]). */
data class ConversationsListUIPersistenceItem(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String)
