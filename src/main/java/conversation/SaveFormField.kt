/*
 * Writes one form field value into the conversation's persisted UI data, creating the stored form
 * on first use, then saves a copy holding the updated forms map.
 */
package conversation

import app.ui.form.FormField
import zendesk.messaging.android.internal.conversationscreen.cache.StoredForm

internal suspend fun saveFormField(
    viewModel: ChatViewModel,
    conversationId: String,
    formKey: String,
    formEntry: FormField
) {
    val messagingUIPersistence = viewModel.persistence.load(conversationId)
    val forms = messagingUIPersistence.forms
    var form = forms[formKey]
    val fieldKey = formEntry.id
    if (form != null) {
        form.fields[fieldKey] = formEntry.value
    } else {
        form = StoredForm(formKey)
        form.fields[fieldKey] = formEntry.value
    }
    // A newly created form has to be put here, while an existing one was already changed in place.
    forms[formKey] = form
    val copy = messagingUIPersistence.copy(forms = forms)
    viewModel.persistence.save(copy)
}
