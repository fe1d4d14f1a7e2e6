package app.options

/** One option that a message offers for the user to pick; its text is sent as the reply. */
data class OptionItem(val text: String)
