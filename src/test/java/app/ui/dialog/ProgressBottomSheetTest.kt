/*
 * Exercises ProgressBottomSheet under Robolectric. shown() builds a sheet whose update block wires
 * a HeaderBuilder's confirm and dismiss callbacks into calls, then returns DialogCallbacks around
 * it. The tests check the title and action, that the action runs the dismiss callback while the
 * sheet is still up and then hides it, and that the sheet's style lands on its own theme. They
 * also check that the sheet closes by itself once the looper clock passes
 * ProgressCoroutine.SHOW_MILLIS.
 */
package app.ui.dialog

import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.view.View
import app.lambdas.ClickDispatcher
import app.lambdas.HeaderBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressBottomSheetTest {
    /**
     * A MaterialComponents theme is set on the activity before any sheet is built from it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        .apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }
    private val calls = mutableListOf<String>()

    private fun shown(): ProgressBottomSheet = ProgressBottomSheet(activity).apply {
        update {
            val builder = HeaderBuilder(23)
            builder.onConfirm = { calls += "confirm" }
            // Recording isShowing at call time separates the action path, where the sheet is still
            // up, from cancel(), where it has already gone.
            builder.onDismiss = { calls += if (isShowing) "cancel while shown" else "cancel" }
            // The 2 among these values is read back below as the title's text colour.
            builder.dialogState = SpecialFields("Camera access denied", "Settings", true, 1, 2, null)
            DialogCallbacks(builder)
        }
    }

    @Test
    fun showsTitleAndActionAndTheActionCancelsThenDismisses() {
        val sheet = shown()
        assertTrue(sheet.isShowing)
        assertEquals("Camera access denied", sheet.titleView.text.toString())
        assertEquals(2, sheet.titleView.currentTextColor)
        assertEquals("Settings", sheet.actionView.text.toString())
        // The action runs onDismiss while the sheet is still showing, then hides the sheet and
        // leaves its scope null.
        sheet.actionView.performClick()
        assertEquals(listOf("cancel while shown"), calls)
        assertFalse(sheet.isShowing)
        assertNull(sheet.scope)
    }

    @Test
    fun theSheetsStyleGoesOnItsOwnThemeAndLeavesTheActivitysAlone() {
        val sheet = shown()
        val value = TypedValue()
        // The attribute resolves only through the sheet's own context, so the style sits on a
        // theme the sheet owns and not on the activity's.
        assertFalse(activity.theme.resolveAttribute(app.conversations.R.attr.progressSheetBackgroundColor, value, true))
        assertTrue(sheet.context.theme.resolveAttribute(app.conversations.R.attr.progressSheetBackgroundColor, value, true))
        assertEquals(0xFF303030.toInt(), value.data)
    }

    @Test
    fun cancelRunsOnCancelAndTheSheetGoesByItselfLater() {
        // After cancel() and a drained looper, the dismiss callback has run with the sheet no
        // longer showing.
        shown().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), calls)
        val sheet = shown()
        shadowOf(Looper.getMainLooper()).idle()
        // The first idle drains work already queued. idleFor then moves the main looper's clock
        // forward by SHOW_MILLIS, after which the sheet must have dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressCoroutine.SHOW_MILLIS))
        assertFalse(sheet.isShowing)
    }

    @Test(expected = ClassCastException::class)
    fun anUnknownKindGoesToTheChatWindowBranch() {
        // Kind 99 sends the click to the chat-window branch, which casts its target to a type the
        // sheet is not. The test passes only if that cast throws.
        ClickDispatcher(99, shown()).onClick(View(activity))
    }
}
