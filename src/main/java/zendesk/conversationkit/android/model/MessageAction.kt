package zendesk.conversationkit.android.model

/** A button under a message. */
sealed class MessageAction {
    /** A quick reply with its text ([c]). */
    data class Reply(@JvmField val a: String, @JvmField val c: String) : MessageAction()

    /** A link: its id ([a]), text ([c]) and uri ([d]). */
    data class Link(@JvmField val a: String, @JvmField val c: String, @JvmField val d: String) : MessageAction()

    /** A web view: its id ([a]), text ([c]), uri ([d]) and fallback uri ([e]). */
    data class WebView(@JvmField val a: String, @JvmField val c: String, @JvmField val d: String, @JvmField val e: String) :
        MessageAction()
}
