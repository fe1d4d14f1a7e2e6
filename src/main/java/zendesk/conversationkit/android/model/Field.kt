package zendesk.conversationkit.android.model

import formfield.FormFieldModel

/** A form field, by kind, with the value given to it; its key is its name ([a]). */
sealed class Field : FormFieldModel {
    override fun getKey(): String = when (this) {
        is Text -> a
        is Email -> a
        is Select -> a
    }

    data class Text(@JvmField val a: String, @JvmField val g: String?) : Field()

    data class Email(@JvmField val a: String, @JvmField val e: String?) : Field()

    /** A select field and its chosen options ([g]). */
    data class Select(@JvmField val a: String, @JvmField val g: List<FieldOption>) : Field()
}
