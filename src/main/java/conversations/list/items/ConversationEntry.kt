package conversations.list.items

/** A list entry and the value it stands for. */
class ConversationEntry(val value: Any?)

/** A conversation row's text and which kind of row it is. */
class ConversationItem(val text: String?, val type: Type) {
    enum class Type { CONVERSATION, MESSAGE, DATE }
}
