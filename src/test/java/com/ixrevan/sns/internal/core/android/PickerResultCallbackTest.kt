/*
 * Checks that PickerResultCallback passes results to a MediaPicker as a list, treating kind 0 as a
 * single Uri and kind 1 as a list of Uris.
 */
package com.ixrevan.sns.internal.core.android

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickerResultCallbackTest {
    @Test
    fun kindDecidesBetweenOneFileAndMany() {
        val picked = mutableListOf<List<Uri>>()
        val picker = MediaPicker { picked += it }
        val a = Uri.parse("content://files/a")
        val b = Uri.parse("content://files/b")
        // Kind 0 wraps a single Uri into a one-element list.
        PickerResultCallback(picker, 0).onActivityResult(a)
        // A null result for kind 0 reaches the picker as no call at all, since picked gains no
        // entry for it.
        PickerResultCallback(picker, 0).onActivityResult(null)
        // Kind 1 passes the list through unchanged.
        PickerResultCallback(picker, 1).onActivityResult(listOf(a, b))
        assertEquals(listOf(listOf(a), listOf(a, b)), picked)
        try {
            // Kind 1 casts its result to a list, so a lone Uri fails with ClassCastException.
            PickerResultCallback(picker, 1).onActivityResult(a)
            throw AssertionError("a single Uri for many")
        } catch (expected: ClassCastException) {
        }
    }
}
