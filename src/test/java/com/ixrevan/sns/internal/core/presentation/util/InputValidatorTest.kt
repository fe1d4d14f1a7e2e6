/*
 * Tests the field validation helpers. isValid is checked for each FieldRule, getErrorMessage picks
 * a localized text for a blank or invalid value, and applyInputRestrictions and getInputType set
 * an EditText's filters and input type for a rule.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.ixrevan.sns.internal.core.data.model.FieldRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputValidatorTest {

    @Test
    fun eachRuleChecksItsValue() {
        // A null rule accepts any value, and a blank value passes even DigitsOnly; whether a field
        // is required is decided in getErrorMessage.
        assertTrue(isValid(null, "x"))
        assertTrue(isValid(FieldRule.DigitsOnly, " "))
        // Each triple holds a rule, a value it must accept and a value it must reject. MaxValue
        // and MinValue let a non-number through, while Range rejects one.
        val cases = listOf(
            Triple(FieldRule.LettersOnly, "Jo Ann", "O'Neil"),
            Triple(FieldRule.Range(FieldRule.Range.Bounds(1.0, 5.0)), "4.5", "abc"),
            Triple(FieldRule.Text, "a@b.io", "a@"),
            Triple(FieldRule.Generic, "a@b.io", "ab"),
            Triple(FieldRule.MaxValue(0.0), "abc", "0.1"),
            Triple(FieldRule.MinValue(1.0), "1", "abc"),
            Triple(FieldRule.DigitsOnly, "0123", "12a"),
            Triple(FieldRule.RegexRule("[A-Z]{2}"), "GB", "GBR"),
            Triple(FieldRule.Phone, "+4930123456", "call me"),
            Triple(FieldRule.MaxLength(3), "abc", "abcd"),
            Triple(FieldRule.MinLength(3), "abc", "ab"),
        )
        for ((rule, good, bad) in cases) {
            assertTrue("$rule $good", isValid(rule, good))
            assertFalse("$rule $bad", isValid(rule, bad))
        }
        assertTrue(isValid(FieldRule.None, "anything"))
    }

    @Test
    fun errorMessageNamesTheFault() {
        val messages = mapOf(
            "sns_quiestionnaire_field_isRequired" to "required",
            "sns_quiestionnaire_field_isNotValid" to "not valid",
        )
        // A blank required value gets the required text, a blank optional one the empty string,
        // and an invalid required value the not-valid text. With an empty map an invalid value
        // gives the empty string, and a valid value always gives it too.
        assertEquals("required", getErrorMessage(FieldRule.DigitsOnly, messages, " ", true))
        assertEquals("", getErrorMessage(FieldRule.DigitsOnly, messages, " ", false))
        assertEquals("not valid", getErrorMessage(FieldRule.DigitsOnly, messages, "a1", true))
        assertEquals("", getErrorMessage(FieldRule.DigitsOnly, emptyMap(), "a1", false))
        assertEquals("", getErrorMessage(FieldRule.DigitsOnly, messages, "12", true))
    }

    @Test
    fun restrictionsSetFiltersOrInputType() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.inputType = InputType.TYPE_CLASS_PHONE
        // MaxLength adds one LengthFilter of that length and leaves the phone input type as it
        // was.
        applyInputRestrictions(FieldRule.MaxLength(4), edit)
        assertEquals(4, (edit.filters.single() as InputFilter.LengthFilter).max)
        assertEquals(InputType.TYPE_CLASS_PHONE, edit.inputType)

        // DigitsOnly clears the filter set above and switches to the number class.
        applyInputRestrictions(FieldRule.DigitsOnly, edit)
        assertEquals(0, edit.filters.size)
        assertEquals(InputType.TYPE_CLASS_NUMBER, edit.inputType)

        // A RegexRule leaves the input type unchanged. For Text only the class bits of the input
        // type are compared.
        applyInputRestrictions(FieldRule.RegexRule("x"), edit)
        assertEquals(InputType.TYPE_CLASS_NUMBER, edit.inputType)
        applyInputRestrictions(FieldRule.Text, edit)
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, getInputType(FieldRule.MinValue(1.0)))
    }
}
