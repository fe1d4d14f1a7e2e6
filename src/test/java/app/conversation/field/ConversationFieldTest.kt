/*
 * Pins the result of validate for each conversation field type, using one shared
 * ValidationContext. validate returns null for an accepted value and an error string otherwise.
 * The three helpers build the expected type, regex and option messages for a field named f,
 * filling in the field type's name. Text fields need a non-empty string and checkboxes a Boolean.
 * Regex fields need the whole text to match, and option fields need exact matches from their list.
 */
package app.conversation.field

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import validation.ValidationContext

class ConversationFieldTest {
    private val context = ValidationContext()

    private fun typeError(type: String, kind: String) =
        "The value provided for the Conversation Field: f is not correct. Expected value of type $type for a field of type $kind."

    /**
     * Unlike the type message, the regex and option messages end without a period, so the expected
     * strings must keep that difference.
     */
    private fun regexError(kind: String) =
        "The value provided for the Conversation Field: f is not correct. Expected value did not pass the regular expression validation for a field of type $kind"

    private fun optionsError(options: String, kind: String) =
        "The value provided for the Conversation Field: f is not correct. Available options are: $options for a field of type $kind"

    @Test
    fun textFieldsTakeNonEmptyStrings() {
        for ((field, kind) in listOf(TextField("f") to "TEXT", TextAreaField("f") to "MULTI_LINE")) {
            assertNull(field.validate("hello", context))
            // A single space counts as non-empty, so no trimming happens before the empty check.
            assertNull(field.validate(" ", context))
            assertEquals("Conversation Field: f value can not be empty", field.validate("", context))
            // A non-string value gets the type error instead of the empty-value error.
            assertEquals(typeError("String", kind), field.validate(5, context))
        }
    }

    @Test
    fun checkBoxTakesOnlyBooleans() {
        val field = CheckBoxField("f")
        assertNull(field.validate(true, context))
        // The string "true" is not coerced; only a real Boolean passes.
        assertEquals(typeError("Boolean", "CHECKBOX"), field.validate("true", context))
        assertEquals(typeError("Boolean", "CHECKBOX"), field.validate("", context))
    }

    @Test
    fun regexFieldsMatchTheWholeText() {
        val fields = listOf(
            NumberField("f", "\\d+") to "NUMBER",
            DecimalField("f", "\\d+") to "DECIMAL",
            DateField("f", "\\d+") to "DATE",
            RegexField("f", "\\d+") to "REGEXP",
        )
        for ((field, kind) in fields) {
            assertNull(field.validate("12", context))
            // The integer 12 passes like "12", so non-string values are checked by their text.
            assertNull(field.validate(12, context))
            // "1.5x" contains digits but fails, because the pattern must match the whole text and
            // not just a part of it.
            assertEquals(regexError(kind), field.validate("1.5x", context))
            assertEquals(regexError(kind), field.validate("", context))
        }
        // With no pattern, any value passes, even a list.
        assertNull(RegexField("f", null).validate(listOf(1), context))
    }

    @Test
    fun dropDownTakesOneExactOption() {
        val field = DropDownField("f", listOf("a", "b"))
        assertNull(field.validate("a", context))
        // Matching is case-sensitive, so "A" is rejected.
        assertEquals(optionsError("a, b", "DROP_DOWN"), field.validate("A", context))
        // The message lists the options joined by a comma and a space.
        assertEquals(optionsError("a, b", "DROP_DOWN"), field.validate("", context))
        assertEquals(typeError("String", "DROP_DOWN"), field.validate(1, context))
        // A null option list rejects every string and is printed as null in the message.
        assertEquals(optionsError("null", "DROP_DOWN"), DropDownField("f", null).validate("a", context))
    }

    @Test
    fun multiSelectTakesTrimmedCommaSeparatedOptions() {
        val field = MultiSelectField("f", listOf("a", "b"))
        // Items are split on commas and trimmed, and a repeated option is still accepted.
        assertNull(field.validate("a, b,a", context))
        // A single unknown item fails the whole value.
        assertEquals(optionsError("a, b", "MULTI_SELECT"), field.validate("a,c", context))
        // Empty text gets the options error, not an empty-value error.
        assertEquals(optionsError("a, b", "MULTI_SELECT"), field.validate("", context))
        assertEquals(typeError("String", "MULTI_SELECT"), field.validate(true, context))
        assertEquals(optionsError("null", "MULTI_SELECT"), MultiSelectField("f", null).validate("a", context))
    }
}
