/*
 * Checks that MutableFormListener forwards each of the seven form callbacks to its delegate while
 * unmuted and drops all of them while muted. The delegate records a name for each callback into a
 * shared calls list, and sendAll fires every callback once in a fixed order.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormActionListener
import com.ixrevan.sns.internal.core.data.source.applicant.remote.FieldDescriptor
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import org.junit.Assert.assertEquals
import org.junit.Test

class MutableFormListenerTest {
    /**
     * Filled by the delegate below and cleared between the two phases of the test.
     */
    private val calls = mutableListOf<String>()
    private val delegate = object : FormActionListener {
        override fun onItemCleared(item: FormItem) { calls += "cleared" }
        override fun onItemClicked(item: FormItem) { calls += "clicked" }
        override fun onItemError(item: FormItem, error: String) { calls += "error" }
        override fun onItemListChanged(item: FormItem, items: List<String>?) { calls += "list" }
        override fun onItemStateChanged(item: FormItem, isValid: Boolean, isVisible: Boolean) { calls += "state" }
        override fun onItemTextChanged(item: FormItem, text: String) { calls += "text" }
        override fun onItemValueChanged(item: FormItem, value: String?) { calls += "value" }
    }

    /**
     * The order of the calls here is the order expected in calls.
     */
    private fun MutableFormListener.sendAll(item: FormItem) {
        onItemCleared(item)
        onItemClicked(item)
        onItemError(item, "e")
        onItemListChanged(item, listOf("a"))
        onItemStateChanged(item, true, true)
        onItemTextChanged(item, "t")
        onItemValueChanged(item, null)
    }

    @Test
    fun mutedListenerDropsEveryCallback() {
        val item = FormItem.Text(FieldDescriptor("name"))
        val listener = MutableFormListener(delegate)
        listener.sendAll(item)
        // Unmuted, each callback reaches the delegate once, in the order it was sent.
        assertEquals(listOf("cleared", "clicked", "error", "list", "state", "text", "value"), calls)
        calls.clear()
        listener.setMuted(true)
        listener.sendAll(item)
        // Calls stays empty even after unmuting, so dropped callbacks are not queued and replayed.
        listener.setMuted(false)
        assertEquals(emptyList<String>(), calls)
    }
}
