package zendesk.conversationkit.android.model

import content.MessageContentType
import model.MessageContentWrapper

/** What a message holds, by [type]. */
sealed class MessageContent(val type: MessageContentType) : MessageContentWrapper() {
    /** Text ([b]) with its actions ([c]). */
    data class Text(@JvmField val b: String?, @JvmField val c: List<MessageAction>? = null) : MessageContent(MessageContentType.TEXT)

    /** A file at [d] of [f] bytes. */
    data class File(@JvmField val d: String, @JvmField val f: Long) : MessageContent(MessageContentType.FILE)

    /** A file being uploaded: its uri ([b]), name ([c]), size ([d]) and media type ([e]). */
    data class FileUpload(@JvmField val b: String, @JvmField val c: String, @JvmField val d: Long, @JvmField val e: String) :
        MessageContent(MessageContentType.FILE_UPLOAD)

    /** An image: text ([b]), url ([c]), local url ([d]), media type ([e]), size ([f]) and actions ([g]). */
    data class Image(
        @JvmField val b: String?,
        @JvmField val c: String,
        @JvmField val d: String?,
        @JvmField val e: String,
        @JvmField val f: Long,
        @JvmField val g: List<MessageAction>? = null
    ) : MessageContent(MessageContentType.IMAGE)

    /** Carousel items ([b]). */
    data class Carousel(@JvmField val b: List<MessageItem>) : MessageContent(MessageContentType.CAROUSEL)

    /** A form: its id ([b]) and fields ([c]); [blockChatInput] keeps the composer closed while it is open. */
    data class Form(@JvmField val b: String, @JvmField val c: List<Field>, @JvmField val blockChatInput: Boolean = false) :
        MessageContent(MessageContentType.FORM)

    /** The answers to a form: its id ([b]) and fields ([c]). */
    data class FormResponse(@JvmField val b: String, @JvmField val c: List<Field>) : MessageContent(MessageContentType.FORM_RESPONSE)

    /** Content this client cannot show. */
    data class Unsupported(@JvmField val a: String) : MessageContent(MessageContentType.UNSUPPORTED)
}
