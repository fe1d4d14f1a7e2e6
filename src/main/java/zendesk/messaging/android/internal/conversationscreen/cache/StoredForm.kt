package zendesk.messaging.android.internal.conversationscreen.cache

/** A form's entered values kept for the conversation: the form's key, and the value per field id. */
class StoredForm(val key: String) {
    val fields: MutableMap<Int, String> = LinkedHashMap()
}
