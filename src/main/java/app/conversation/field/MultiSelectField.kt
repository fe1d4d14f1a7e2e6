/*
 * Validates a multi-select value given as one comma-separated String, where each piece must be one
 * of the options. Identity comes from the id and options. A value that is not a String returns an
 * error at once; otherwise all the split pieces are checked together against the list.
 */
package app.conversation.field

import validation.ValidationContext

/*
Options must not contain ',' since this is the separator used with the value.
 */
class MultiSelectField(override val id: String, val options: List<String>?) :
    ConversationField(ConversationFieldType.MULTI_SELECT) {

    override fun validate(value: Any, context: ValidationContext): String? {
        // The return inside the if branch leaves validate early, so split is only ever assigned
        // from the else branch.
        val split = if (value !is String) {
            return String.format(
                "The value provided for the Conversation Field: %s is not correct. Expected value of type %s for a field of type %s.",
                id,
                String::class.simpleName,
                type.name
            )
        } else
            value.split(",").map { it.trim() }
        // containsAll ignores count and order, so "b,a,a" passes against options ["a","b"]. A null
        // options list rejects every value.
        return if (options?.containsAll(split) == true)
            null
        else
            String.format(
                "The value provided for the Conversation Field: %s is not correct. Available options are: %s for a field of type %s",
                id,
                options?.joinToString(", "),
                type.name
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiSelectField) return false

        if (id != other.id) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MultiSelect(id=$id, options=$options)"
    }
}
