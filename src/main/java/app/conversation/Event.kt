package app.conversation

/** Base of every event that ConversationListeners receive. */
abstract class Event
