package conversation

import app.ui.form.FormField
import app.ui.form.FormState
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence
import zendesk.messaging.android.internal.conversationscreen.cache.StoredForm

/**
 * Copies every persisted form into storedForms under its a key, replacing any entry already there
 * with that key.
 */
internal suspend fun restoreStoredForms(
    viewModel: ChatViewModel,
    conversationId: String,
    storedForms: LinkedHashMap<String, FormState>
) {
    val persistence = viewModel.persistence.load(conversationId)
    persistence.c.forEach { (_, storedForm) ->
        val fields = LinkedHashMap<Int, FormField>()
        storedForm.b.forEach { (innerFieldId, value) ->
            val fieldId = innerFieldId as Int
            fields[fieldId] = FormField(fieldId, value as String)
        }
        storedForms[storedForm.a] = FormState(storedForm.a, fields)
    }
}
