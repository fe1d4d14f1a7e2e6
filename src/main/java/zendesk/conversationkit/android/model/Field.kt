package zendesk.conversationkit.android.model

/** A form field, by kind, with the value given to it. */
sealed class Field {
    data class Text(@JvmField val a: String, @JvmField val g: String?) : Field()

    data class Email(@JvmField val a: String, @JvmField val e: String?) : Field()

    /** A select field and its chosen options ([g]). */
    data class Select(@JvmField val a: String, @JvmField val g: List<FieldOption>) : Field()
}
