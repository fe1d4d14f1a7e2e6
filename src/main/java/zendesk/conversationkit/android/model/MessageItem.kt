package zendesk.conversationkit.android.model

/** One carousel item: title ([a]), description ([b]), actions ([c]), media url ([f]) and media type ([g]). */
data class MessageItem(
    @JvmField val a: String,
    @JvmField val b: String?,
    @JvmField val c: List<MessageAction>,
    @JvmField val f: String?,
    @JvmField val g: String?
)
