package app.model

/** The activities a user shows in a conversation, which the server passes on to its participants. */
enum class ConversationActionType { TYPING_START, TYPING_STOP, CONVERSATION_READ }
