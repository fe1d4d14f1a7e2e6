package state

/** A message record that loadConversation keeps across a suspension (a local in its frame). */
class MessageRecord
