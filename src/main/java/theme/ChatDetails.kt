package theme

/** The list screen's colours: [a] primary, [b] on primary, [e] action, [g] on action. */
data class ChatDetails(@JvmField val a: Int, @JvmField val b: Int, @JvmField val e: Int, @JvmField val g: Int)
