package app.conversation.state

import zendesk.conversationkit.android.model.Conversation

/** A conversation fetched again: ConversationAction2 kind 5. */
class ConversationFetchResult(@JvmField val conversation: Conversation)
