package app.api

import status.ConversationStatus
import zendesk.conversationkit.android.internal.rest.model.ClientDto
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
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
    fun user(): User = appUser!!.toUser()
    fun conversation(): Conversation = conversation!!.toConversation(messages, hasPrevious)
    fun message(): Message = message!!.toMessage()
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
)

data class AppUserDto(val id: String, val conversations: List<ConversationDto> = emptyList()) {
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
    val mediaSize: Long = 0,
    val received: Double = 0.0,
) {
    fun toMessage() = Message(
        a = id,
        b = Author(author),
        f = received,
        g = if (type == "file") MessageContent.File(mediaUrl.orEmpty(), mediaSize) else MessageContent.Text(text),
    )
}
