package config

/** Colours a brand sets for the messaging screens (null: not set). */
data class ConversationSettings(
    @JvmField val primaryColor: Int? = null,
    @JvmField val onPrimaryColor: Int? = null,
    @JvmField val actionColor: Int? = null,
    @JvmField val onActionColor: Int? = null,
)
