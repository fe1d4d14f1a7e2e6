package com.ixrevan.sns.internal.core.presentation.screen.base

import android.util.Patterns

/**
 * Checks free text fields, which take an e-mail address.
 */
object PatternValidator {
    fun check(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
