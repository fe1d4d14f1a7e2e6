/*
 * Checks that ExtenderVersion.setSurroundingText writes the text and selection into EditorInfo
 * extras under the EditorInfoCompat key prefix, storing the text as a SpannableStringBuilder. It
 * also checks that a later call with null text leaves nothing under the text key.
 */
package app.version

import android.text.SpannableStringBuilder
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorInfoTest {
    private val prefix = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_"

    @Test
    fun surroundingTextGoesIntoNewExtras() {
        val info = EditorInfo()
        // 1 and 3 are the selection head and end, read back under SELECTION_HEAD and
        // SELECTION_END.
        ExtenderVersion.setSurroundingText(info, "hello", 1, 3)
        val text = info.extras.getCharSequence(prefix + "SURROUNDING_TEXT")
        assertTrue(text is SpannableStringBuilder)
        assertEquals("hello", text.toString())
        assertEquals(listOf(1, 3), listOf(info.extras.getInt(prefix + "SELECTION_HEAD"), info.extras.getInt(prefix + "SELECTION_END")))
        // The null call shows the extras are rewritten on each call rather than only added to.
        ExtenderVersion.setSurroundingText(info, null, 0, 0)
        assertNull(info.extras.getCharSequence(prefix + "SURROUNDING_TEXT"))
    }
}
