/*
 * Holds the verification's steps, each a type with an optional title.
 */
package com.ixrevan.sns.internal.core.presentation.screen.verification

/**
 * The verification's steps.
 */
class SNSVerificationStepViewModel {
    data class StepState(val steps: List<StepItem>) {
        data class StepItem(val type: String, val title: CharSequence?)
    }
}
