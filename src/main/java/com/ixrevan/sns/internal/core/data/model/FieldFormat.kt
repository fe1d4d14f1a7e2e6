package com.ixrevan.sns.internal.core.data.model

/**
 * The format the server sets for a text field's input.
 */
sealed class FieldFormat {
    data class MaxLength(val length: Int) : FieldFormat()

    object Digits : FieldFormat()
}
