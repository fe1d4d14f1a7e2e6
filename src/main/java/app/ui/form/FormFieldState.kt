package app.ui.form

/** A form entry. */
class FormEntry

/** A form field's current value. */
class FormFieldState(val value: Any?)
