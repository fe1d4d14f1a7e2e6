package events

/** The activity that started an upsert of a conversation (a local in upsertConversation's frame). */
class TypingActivity
