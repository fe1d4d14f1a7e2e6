/*
 * Checks a conversation field value against the checkbox type and gives the field value-based
 * identity. validate returns null when the value passes and a formatted error message when it
 * fails, so a caller treats any non-null result as the failure. Equality and hashing rest on the
 * id alone.
 */
package app.conversation.field

import validation.ValidationContext

class CheckBoxField(override val id: String) : ConversationField(ConversationFieldType.CHECKBOX) {
    override fun validate(value: Any, context: ValidationContext): String? {
        // Only a real Boolean passes; a String such as "true" gets the type error, because no
        // conversion is tried.
        return if (value !is Boolean) {
            String.format(
                "The value provided for the Conversation Field: %s is not correct. Expected value of type %s for a field of type %s.",
                id,
                Boolean::class.simpleName,
                type.name
            )
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by exact class and then id, so fields of different kinds that share an id
        // are never equal.
        if (other !is CheckBoxField) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CheckBox(id=$id)"
    }
}
