/*
 * Rebuilds in-memory form states from the conversation's persisted UI data by turning each stored
 * field map into FormField entries keyed by integer id.
 */
package conversation

import app.ui.form.FormField
import app.ui.form.FormState
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence
import zendesk.messaging.android.internal.conversationscreen.cache.StoredForm

/**
 * Copies every persisted form into storedForms under its key, replacing any entry already there
 * with that key.
 */
internal suspend fun restoreStoredForms(
    viewModel: ChatViewModel,
    conversationId: String,
    storedForms: LinkedHashMap<String, FormState>
) {
    val persistence = viewModel.persistence.load(conversationId)
    persistence.forms.forEach { (_, storedForm) ->
        val fields = LinkedHashMap<Int, FormField>()
        storedForm.fields.forEach { (innerFieldId, value) ->
            val fieldId = innerFieldId as Int
            fields[fieldId] = FormField(fieldId, value as String)
        }
        // Fields keep the stored iteration order because both maps are LinkedHashMaps.
        storedForms[storedForm.key] = FormState(storedForm.key, fields)
    }
}
