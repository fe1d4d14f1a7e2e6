package app.conversation

/** A proactive message's event (sent, replied to, opened), handed on to the listeners. */
data class ProactiveMessageEvent(@JvmField val proactiveEvent: Any?) : Event()
