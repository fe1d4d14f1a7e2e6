/*
 * Validates multi-line text values, which must be non-empty Strings, with identity based on the id
 * alone. The method returns null on a pass and an error message otherwise, checking the type first
 * and then the length.
 */
package app.conversation.field

import validation.ValidationContext

class TextAreaField(override val id: String) : ConversationField(ConversationFieldType.MULTI_LINE) {

    override fun validate(value: Any, context: ValidationContext): String? {
        return if (value !is String) {
            String.format(
                "The value provided for the Conversation Field: %s is not correct. Expected value of type %s for a field of type %s.",
                id,
                String::class.simpleName,
                type.name
            )
        } else if (value.isEmpty()) {
            String.format(
                "Conversation Field: %s value can not be empty",
                id
            )
        } else
            null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another TextAreaField can be equal, so a TextField with the same id is not equal to
        // this one.
        if (other !is TextAreaField) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "TextArea(id=$id)"
    }
}
