/*
 * Checks questionnaire field text against a FieldRule and sets up an EditText to match that rule.
 * getErrorMessage first tests for required-but-blank input, then defers to isValid, which
 * dispatches on the rule subtype; each outcome becomes a message looked up by key.
 * applyInputRestrictions turns a maximum length into an input filter and turns other rules into a
 * keyboard type taken from getInputType.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import com.ixrevan.sns.internal.core.data.model.FieldRule
import com.ixrevan.sns.internal.core.presentation.screen.base.PatternValidator

// Blank values and fields without a rule are treated as valid.
fun isValid(restrictions: FieldRule?, value: String?): Boolean {
    // Null counts as valid here, so the required check must come first, as it does in
    // getErrorMessage.
    if (restrictions == null || value == null || value.isBlank()) {
        return true
    }

    return when (restrictions) {
        is FieldRule.LettersOnly -> isLettersOnly(value)
        is FieldRule.Range -> restrictions.range.contains(value.toDoubleOrNull())
        is FieldRule.Text -> PatternValidator.check(value)
        is FieldRule.MaxValue -> {
            // Text that does not parse counts as 0.0, so "abc" passes a maximum of 10.
            val valueDouble = value.toDoubleOrNull() ?: 0.0
            valueDouble <= restrictions.value
        }
        is FieldRule.MinValue -> {
            // By the same fallback, "abc" fails a minimum of 5.
            val valueDouble = value.toDoubleOrNull() ?: 0.0
            valueDouble >= restrictions.value
        }
        is FieldRule.DigitsOnly -> TextUtils.isDigitsOnly(value)
        is FieldRule.RegexRule -> Regex(restrictions.pattern).matches(value)
        is FieldRule.Phone -> PhoneNumberUtils.isGlobalPhoneNumber(value)
        is FieldRule.MaxLength -> {
            value.length <= restrictions.value
        }
        is FieldRule.MinLength -> {
            value.length >= restrictions.value
        }
        is FieldRule.None -> true
        is FieldRule.Generic -> PatternValidator.check(value)
    }
}

fun isLettersOnly(value: String): Boolean {
    // Only letters and space characters are accepted: "ab cd" passes, "ab-cd" fails, and an empty
    // string passes because all() holds when there are no characters.
    return value.toCharArray().all {
        Character.isLetter(it) || Character.isSpaceChar(it)
    }
}

fun getErrorMessage(restrictions: FieldRule?, messages: Map<String, String>, value: String?, isRequired: Boolean?): String {
    // Null is not blank by this test, so a required null value reaches isValid, which accepts it,
    // and the result is "" (no error); a missing message key also gives "".
    return if (isRequired == true && (value?.isBlank() == true)) {
        messages["sns_quiestionnaire_field_isRequired"] ?: ""
    } else if (!isValid(restrictions, value)) {
        messages["sns_quiestionnaire_field_isNotValid"] ?: ""
    } else {
        ""
    }
}

fun applyInputRestrictions(restriction: FieldRule?, content: EditText?): Unit? {
    return when (restriction) {
        is FieldRule.MaxLength -> {
            // For this rule the inputType is left unchanged.
            content?.filters = arrayOf(InputFilter.LengthFilter(restriction.value))
        }
        else -> {
            // This replaces any filters set earlier, including a length filter from a previous
            // call.
            content?.filters = arrayOf()
            getInputType(restriction)?.let { content?.inputType = it }
        }
    }
}

fun getInputType(restriction: FieldRule?): Int? {
    // Other rules, such as LettersOnly, Phone, RegexRule and the length rules, give null, so the
    // caller keeps the current input type.
    return when {
        restriction is FieldRule.MaxValue -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        restriction is FieldRule.MinValue -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        restriction is FieldRule.Range -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        restriction is FieldRule.DigitsOnly -> InputType.TYPE_CLASS_NUMBER
        restriction is FieldRule.Text -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        restriction is FieldRule.None -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        restriction is FieldRule.Generic -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else -> null
    }
}
