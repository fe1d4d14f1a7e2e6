/*
 * Validates single-line text values, which must be non-empty Strings, with identity based on the
 * id alone. The method returns null when the value passes, and returns a type error or an
 * emptiness error otherwise.
 */
package app.conversation.field

import validation.ValidationContext

class TextField(override val id: String) : ConversationField(ConversationFieldType.TEXT) {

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
        // Equality needs the exact class plus the same id, so this matches the id-only hashCode
        // below.
        if (other !is TextField) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Text(id=$id)"
    }
}
