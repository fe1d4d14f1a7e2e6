/*
 * Holds the callback that opens a verification step, and a static click handler that runs that
 * callback for the tapped step.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import android.view.View
import com.ixrevan.sns.internal.core.presentation.screen.verification.SNSVerificationStepViewModel

/**
 * Draws the verification's steps; a tap on one opens it.
 */
class VerificationStepRenderer(private val onStepOpened: (SNSVerificationStepViewModel.StepState.StepItem) -> Unit) {
    /**
     * onStepClick takes the renderer as an argument and ignores the clicked view. It only forwards
     * the step.
     */
    companion object {
        @JvmStatic
        fun onStepClick(renderer: VerificationStepRenderer, step: SNSVerificationStepViewModel.StepState.StepItem, view: View) {
            renderer.onStepOpened(step)
        }
    }
}
