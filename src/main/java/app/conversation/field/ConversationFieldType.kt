package app.conversation.field

/** The type of a conversation field; its name is printed in the validation messages. */
enum class ConversationFieldType {
    TEXT,
    MULTI_LINE,
    CHECKBOX,
    DATE,
    DECIMAL,
    DROP_DOWN,
    MULTI_SELECT,
    NUMBER,
    REGEXP,
}
