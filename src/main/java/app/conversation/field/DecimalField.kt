/*
 * Validates decimal field values with an optional regular expression, returning null on a pass and
 * a message on a fail. Identity comes from the id and the pattern. With no pattern, every value
 * passes.
 */
package app.conversation.field

import validation.ValidationContext

class DecimalField(override val id: String, val regex: String?) :
    ConversationField(ConversationFieldType.DECIMAL) {

    override fun validate(value: Any, context: ValidationContext): String? {
        return regex?.let {
            // The value is turned into text before matching, so a Double 1.5 is tested as "1.5".
            // The whole string must match, not just a part of it.
            if (!Regex(it).matches(value.toString()))
                String.format(
                    "The value provided for the Conversation Field: %s is not correct. Expected value did not pass the regular expression validation for a field of type %s",
                    id,
                    type.name
                )
            else
                null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecimalField) return false

        if (id != other.id) return false
        if (regex != other.regex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null regex adds 0 here, because Kotlin's null-safe hashCode returns 0 for null.
        result = 31 * result + regex.hashCode()
        return result
    }

    override fun toString(): String {
        return "Decimal(id=$id, regex=$regex)"
    }
}
