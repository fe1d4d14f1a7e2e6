/*
 * Tests DialogHelper.showAlertDialog on a Robolectric activity by pressing the dialog's buttons or
 * cancelling it, then idling the main looper and checking what ran. Callbacks append to a shared
 * calls list. The show helper always records the negative callback and takes an optional positive
 * one. The cases cover a positive button with a callback, a positive button without one, which
 * starts the app details settings screen, and the negative button and cancel.
 */
package com.ixrevan.sns.internal.core.android

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity and empty
     * calls list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun show(onPositive: (() -> Unit)?): AlertDialog =
        DialogHelper.instance.showAlertDialog(activity, "Allow?", "Yes", "No", { calls += "negative" }, onPositive)
            .also { it.show() }

    @Test
    fun positiveDismissesThenRunsOnPositive() {
        val dialog = show { calls += "positive" }
        // The looper is idled after the click so posted dismissal and callback work finish before
        // the assertions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("positive"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun positiveWithoutCallbackOpensAppSettings() {
        // The positive lambda passed here never runs, since calls stays empty; the dialog starts
        // the app details settings screen instead.
        val dialog = DialogHelper.`showAlertDialog$default`(DialogHelper.instance, activity, "Allow?", "Yes", "No", null, { calls += "positive" }, 0x20, null)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun negativeAndCancelBothRunOnNegative() {
        // The negative button dismisses the dialog and runs the negative callback.
        val dialog = show(null)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Cancelling a second dialog runs the same negative callback, giving two entries in total.
        show(null).cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("negative", "negative"), calls)
    }
}
