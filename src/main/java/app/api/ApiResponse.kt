/*
 * Maps the conversation server's JSON shapes to the conversation kit's models, and builds request
 * bodies from those models. ApiResponse holds whichever parts a call returned. Each of its
 * accessors converts one part through the DTOs' toX methods and fails when that part is absent.
 * ConversationDto, MessageDto and toField convert downward, from conversation to messages to form
 * fields. messageRequest goes the other way, turning a Message's content into an ApiRequest.
 */
package app.api

import status.ConversationStatus
import zendesk.conversationkit.android.internal.rest.model.ClientDto
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.FieldOption
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.Participant
import zendesk.conversationkit.android.model.User

/** What the conversation server answers: the parts that the call asked for. */
data class ApiResponse(
    val appUser: AppUserDto? = null,
    val conversation: ConversationDto? = null,
    val conversations: List<ConversationDto>? = null,
    val message: MessageDto? = null,
    val messages: List<MessageDto>? = null,
    val hasPrevious: Boolean = false,
    val hasMore: Boolean = false,
) {
    /**
     * Throws when the call returned no appUser, so use it only after calls that return one.
     */
    fun user(): User = appUser!!.toUser()
    /**
     * Top-level messages, when present, replace the conversation's nested ones: messages = [m1]
     * with nested [m2, m3] gives only m1.
     */
    fun conversation(): Conversation = conversation!!.toConversation(messages, hasPrevious)
    fun message(): Message = message!!.toMessage()
    /**
     * A missing conversations list gives an empty page, and each listed conversation keeps its
     * nested messages.
     */
    fun page(): ConversationsPagination = ConversationsPagination(conversations.orEmpty().map { it.toConversation(null, false) }, hasMore)
}

/** The body of a call: the fields that it needs. */
data class ApiRequest @JvmOverloads constructor(
    val author: String? = null,
    val type: String? = null,
    val text: String? = null,
    val metadata: Map<String, Any?>? = null,
    val proactiveMessageId: Int? = null,
    val client: ClientDto? = null,
    val fields: List<Map<String, Any?>>? = null,
    val payload: String? = null,
)

/** The body that sends a message of [author]'s: a text (with its payload and metadata), or the answers to a form (its fields with their values). */
fun messageRequest(author: String, message: Message): ApiRequest = when (val content = message.g) {
    is MessageContent.FormResponse -> ApiRequest(author, "formResponse", fields = content.c.map {
        // Each field becomes a map of type, name and value, with the value keyed by the type; a
        // select sends its options as name and label maps.
        when (it) {
            is Field.Text -> mapOf("type" to "text", "name" to it.a, "text" to it.g)
            is Field.Email -> mapOf("type" to "email", "name" to it.a, "email" to it.e)
            is Field.Select -> mapOf("type" to "select", "name" to it.a, "options" to it.g.map { option -> mapOf("name" to option.a, "label" to option.b) })
        }
    })
    else -> ApiRequest(author, "text", (content as? MessageContent.Text)?.b, message.metadata, payload = message.payload)
}

data class AppUserDto(val id: String, val conversations: List<ConversationDto> = emptyList()) {
    /**
     * Nested conversations get no page, so each keeps its own messages, with hasPrevious false.
     */
    fun toUser() = User(id, conversations.map { it.toConversation(null, false) })
}

data class ConversationDto(
    val id: String,
    val appUserId: String,
    val isDefault: Boolean = false,
    val status: String = "ACTIVE",
    val messages: List<MessageDto> = emptyList(),
    val metadata: Map<String, Any?>? = null,
    val unreadCount: Int = 0,
) {
    /**
     * A non-null page, even an empty one, replaces the nested messages; status must equal a
     * ConversationStatus constant name, or valueOf throws IllegalArgumentException.
     */
    fun toConversation(page: List<MessageDto>?, hasPrevious: Boolean) = Conversation(
        a = id,
        j = Participant(appUserId, appUserId, unreadCount),
        l = (page ?: messages).map { it.toMessage() },
        hasPrevious = hasPrevious,
        status = ConversationStatus.valueOf(status),
        isDefault = isDefault,
    )
}

data class MessageDto(
    val id: String,
    val author: String,
    val type: String = "text",
    val text: String? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long = 0,
    val received: Double = 0.0,
    val actions: List<Map<String, String>>? = null,
    val fields: List<Map<String, Any?>>? = null,
) {
    /**
     * Any type other than file, image, form or formResponse becomes text that keeps only actions
     * of type reply; a reply action without an id or a text makes getValue throw.
     */
    fun toMessage() = Message(
        a = id,
        b = Author(author),
        f = received,
        g = when (type) {
            "file" -> MessageContent.File(mediaUrl.orEmpty(), mediaSize)
            "image" -> MessageContent.Image(text, mediaUrl.orEmpty(), null, mediaType.orEmpty(), mediaSize)
            "form" -> MessageContent.Form(id, fields.orEmpty().map(::toField))
            "formResponse" -> MessageContent.FormResponse(id, fields.orEmpty().map(::toField))
            else -> MessageContent.Text(text, actions?.filter { it["type"] == "reply" }?.map { MessageAction.Reply(it.getValue("id"), it.getValue("text")) })
        },
    )

    /** A form's field: text, email or select (its chosen options). */
    @Suppress("UNCHECKED_CAST")
    private fun toField(field: Map<String, Any?>): Field {
        // A missing or non-string name makes this cast throw.
        val name = field["name"] as String
        // A missing or unknown type reads as text; a select with no options gets an empty list,
        // and an option with no name gets an empty name.
        return when (field["type"]) {
            "email" -> Field.Email(name, field["email"] as String?)
            "select" -> Field.Select(name, (field["options"] as List<Map<String, String?>>?).orEmpty().map { FieldOption(it["name"].orEmpty(), it["label"]) })
            else -> Field.Text(name, field["text"] as String?)
        }
    }
}
