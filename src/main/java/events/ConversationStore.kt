package events

/** Where createConversation hands its events (a local in its frame). */
class ConversationStore
