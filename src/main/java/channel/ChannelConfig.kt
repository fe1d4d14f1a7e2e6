package channel

/** The messaging channel the app talks to: its channel key. */
data class ChannelConfig(@JvmField val key: String)
