package model

/** A proactive message: d its id, e the number of messages it holds. */
data class ProactiveMessage(@JvmField val d: String, @JvmField val e: Int)

data class SentProactiveMessage(val message: ProactiveMessage)

data class RepliedToProactiveMessage(val message: ProactiveMessage)

data class OpenedProactiveMessage(val message: ProactiveMessage)
