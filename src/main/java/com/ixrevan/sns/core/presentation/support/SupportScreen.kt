package com.ixrevan.sns.core.presentation.support

import android.view.View

/** The ways to reach support. */
class SupportItems {
    data class Item(val type: String, val title: CharSequence?)
}

/**
 * Binds the support screen; a tap on an item opens it.
 */
class SupportScreenBinder(private val onItemOpened: (SupportItems.Item) -> Unit) {
    companion object {
        @JvmStatic
        fun onSupportItemClick(item: SupportItems.Item, binder: SupportScreenBinder, view: View) {
            binder.onItemOpened(item)
        }
    }
}
