package com.ixrevan.sns.internal.presentation.screen.verification

/**
 * All three texts are nullable; equals and hashCode compare every field.
 */
data class ConfirmExitDialogArgs(
    val message: CharSequence?,
    val buttonPositive: CharSequence?,
    val buttonNegative: CharSequence?
) {
    // The text representation is labelled after the dialog itself.
    override fun toString(): String =
        "ConfirmExitDialog(message=$message, buttonPositive=$buttonPositive, buttonNegative=$buttonNegative)"
}
