package U8

import app.ui.form.FormField
import conversation.ChatViewModel
import conversation.saveFormField
import kotlinx.coroutines.launch

/** A form's handler for the conversation [conversationId] of [viewModel], by [kind]: 1 a field edited (kept with the form's key, SaveFormField). */
class a_2(private val kind: Int, private val conversationId: String?, private val viewModel: ChatViewModel) : (Any?, Any?) -> Unit {
    override fun invoke(field: Any?, formKey: Any?) {
        val id = conversationId ?: return
        viewModel.viewModelScope.launch { saveFormField(viewModel, id, formKey as String, field as FormField) }
    }
}
