package zendesk.conversationkit.android.model

/** An option of a select field: its name ([a]) and label ([b]). */
data class FieldOption(@JvmField val a: String, @JvmField val b: String?)
