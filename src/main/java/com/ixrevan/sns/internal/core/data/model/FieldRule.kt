package com.ixrevan.sns.internal.core.data.model

/**
 * A rule that the value of a form field must meet.
 */
sealed class FieldRule {

    object LettersOnly : FieldRule()

    data class Range(val range: Bounds) : FieldRule() {
        data class Bounds(val min: Double, val max: Double) {
            /**
             * A value that is no number (null) lies outside.
             */
            operator fun contains(value: Double?): Boolean = value != null && value >= min && value <= max
        }
    }

    object Text : FieldRule()

    data class MaxValue(val value: Double) : FieldRule()

    data class MinValue(val value: Double) : FieldRule()

    object DigitsOnly : FieldRule()

    data class RegexRule(val pattern: String) : FieldRule()

    object Phone : FieldRule()

    data class MaxLength(val value: Int) : FieldRule()

    data class MinLength(val value: Int) : FieldRule()

    object None : FieldRule()

    object Generic : FieldRule()
}
