/*
 * Starts IdentityCheckActivity on its liveness screen and drives the fragment's scan button, first
 * without the camera permission, then with it. Views are found by position in the fragment's
 * LinearLayout root: child 1 shows the result title and child 3 is the scan button.
 */
package com.ixrevan.sns.prooface.presentation

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrevan.sns.IdentityCheckActivity
import com.ixrevan.sns.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SNSLiveness3dFaceFragmentTest {
    @Test
    fun withoutTheCameraThePrepareAlertShowsWithItAScanShowsItsResult() {
        val app = RuntimeEnvironment.getApplication()
        // The extra makes the activity show the liveness screen in sns_container.
        val intent = Intent(app, IdentityCheckActivity::class.java)
            .putExtra(IdentityCheckActivity.EXTRA_SCREEN, IdentityCheckActivity.SCREEN_LIVENESS)
        val activity = Robolectric.buildActivity(IdentityCheckActivity::class.java, intent).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.sns_container)!!.requireView() as LinearLayout
        val scan = root.getChildAt(3) as Button
        scan.performClick()
        // Clicks post their work to the main looper, so the looper is idled before each check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Allow access to the camera in the settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scan.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the scan the title reads the localized passed text, and the button turns into a
        // retry.
        assertEquals("Liveness confirmed", (root.getChildAt(1) as TextView).text.toString())
        assertEquals("Try again", scan.text.toString())
    }
}
