package app.conversation.store

/** The store that a login or logout result belongs to. */
class ConversationStore
