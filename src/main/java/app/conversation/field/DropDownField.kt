/*
 * Validates a drop-down value as exactly one member of the option list, and gives the field
 * identity from its id and options. A value that is not a String gets a type error. A String that
 * is not in the list gets an error that lists the available choices.
 */
package app.conversation.field

import validation.ValidationContext

/**
 * A field containing the options to select an options from.
 * The Value of this field should be one of the options in the list [options].
 */
class DropDownField(override val id: String, val options: List<String>?) :
    ConversationField(ConversationFieldType.DROP_DOWN) {

    override fun validate(value: Any, context: ValidationContext): String? {
        // The type check runs first, so the contains call only ever sees a String.
        return if (value !is String) {
            String.format(
                "The value provided for the Conversation Field: %s is not correct. Expected value of type %s for a field of type %s.",
                id,
                String::class.simpleName,
                type.name
            )
        } else
            if (options?.contains(value) == true)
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
        if (other !is DropDownField) return false

        if (id != other.id) return false
        // List equality depends on order, so options ["a","b"] and ["b","a"] make unequal fields.
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null options list hashes as 0, so such a field hashes as 31 * id.hashCode().
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tagger(id=$id, options=$options)"
    }
}
