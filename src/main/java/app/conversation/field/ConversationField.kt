package app.conversation.field

import validation.ValidationContext

/** A field of a conversation form: its id, its type, and the check of a value given for it. */
abstract class ConversationField(val type: ConversationFieldType) {
    abstract val id: String

    /** Returns null when [value] is valid for this field, otherwise the error text. */
    abstract fun validate(value: Any, context: ValidationContext): String?
}
