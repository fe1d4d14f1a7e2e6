package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.view.View

/**
 * A list to pick one item from, such as a phone number's country; the picked one is handed on.
 */
class SNSPickerDialog(private val onPicked: (Item) -> Unit) {
    data class Item(val id: String, val title: CharSequence?)

    companion object {
        @JvmStatic
        fun onItemClick(dialog: SNSPickerDialog, item: Item, view: View) {
            dialog.onPicked(item)
        }
    }
}
