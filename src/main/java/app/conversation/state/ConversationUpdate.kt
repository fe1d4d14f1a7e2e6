package app.conversation.state

import zendesk.conversationkit.android.model.Conversation

/** A conversation that the server changed (a proactive referral): ConversationAction2 kind 4. */
class ConversationUpdate(@JvmField val conversation: Conversation)
