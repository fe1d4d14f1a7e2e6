package com.ixrevan.sns.presentation.screen.error

import android.view.View
import com.ixrevan.sns.internal.core.analytics.Control

/**
 * Binds the error screen; a tap on one of its controls hands the control on.
 */
class ErrorScreenBinder(private val onControl: (Control) -> Unit) {
    companion object {
        @JvmStatic
        fun onControlClick(control: Control, binder: ErrorScreenBinder, view: View) {
            binder.onControl(control)
        }
    }
}
