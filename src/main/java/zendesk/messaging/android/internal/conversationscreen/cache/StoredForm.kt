package zendesk.messaging.android.internal.conversationscreen.cache

/** A form's entered values kept for the conversation: a is the form's key, b the value per field id. */
class StoredForm(val a: String) {
    val b: MutableMap<Int, String> = LinkedHashMap()
}
