package model

/** A proactive message: its id and the number of messages it holds. */
data class ProactiveMessage(@JvmField val id: String, @JvmField val messageCount: Int)

data class SentProactiveMessage(val message: ProactiveMessage)

data class RepliedToProactiveMessage(val message: ProactiveMessage)

data class OpenedProactiveMessage(val message: ProactiveMessage)
