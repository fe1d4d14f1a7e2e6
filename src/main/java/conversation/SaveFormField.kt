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
    val forms = messagingUIPersistence.c
    var form = forms[formKey]
    val fieldKey = formEntry.id
    // The stored form is created on its first field save. Later saves overwrite the value for the
    // same field id.
    if (form != null) {
        form.b[fieldKey] = formEntry.value
    } else {
        form = StoredForm(formKey)
        form.b[fieldKey] = formEntry.value
    }
    forms[formKey] = form
    // Saves a copy of the loaded persistence carrying the updated map, so its other properties
    // carry over unchanged.
    val copy = messagingUIPersistence.copy(c = forms)
    viewModel.persistence.save(copy)
}
