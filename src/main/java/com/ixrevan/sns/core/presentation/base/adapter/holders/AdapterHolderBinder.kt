package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.View
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem

/**
 * Binds a list row to its item; a tap on the row hands the item on.
 */
class AdapterHolderBinder(private val onItemClicked: (AdapterItem) -> Unit) {
    companion object {
        @JvmStatic
        fun onItemClick(binder: AdapterHolderBinder, item: AdapterItem, view: View) {
            binder.onItemClicked(item)
        }
    }
}
