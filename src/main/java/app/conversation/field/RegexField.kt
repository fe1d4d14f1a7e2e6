/*
 * Validates values of a free-form regular-expression field: value.toString() must fully match the
 * pattern, and a null pattern accepts everything. Identity rests on the id and the pattern. The
 * method returns null on success and an error message on failure.
 */
package app.conversation.field

import validation.ValidationContext

class RegexField(override val id: String, val regex: String?) :
    ConversationField(ConversationFieldType.REGEXP) {

    override fun validate(value: Any, context: ValidationContext): String? {
        return regex?.let {
            // Matching covers the entire string. With the pattern [a-z]+, "abc" passes, but "abc1"
            // fails because the trailing digit is left over.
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
        if (other !is RegexField) return false

        if (id != other.id) return false
        if (regex != other.regex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // When regex is null this term is 0, so the hash reduces to 31 * id.hashCode().
        result = 31 * result + regex.hashCode()
        return result
    }

    override fun toString(): String {
        return "Regex(id=$id, regex=$regex)"
    }
}
