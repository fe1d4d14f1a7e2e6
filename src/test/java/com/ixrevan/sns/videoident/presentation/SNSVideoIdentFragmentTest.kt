package com.ixrevan.sns.videoident.presentation

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.IdentityCheckActivity
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSCustomTheme
import com.ixrevan.sns.core.theme.SNSThemeMetric
import com.ixrevan.sns.internal.core.theme.ThemeValue
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SNSVideoIdentFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLanguageIsChosenTheRoomJoinedAndTheModeratorsChatShown() {
        val activity = Robolectric.buildActivity(IdentityCheckActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.sns_container) as SNSVideoIdentFragment
        val root = fragment.requireView() as LinearLayout
        val status = root.getChildAt(0) as TextView
        val languages = root.getChildAt(1) as RecyclerView
        val action = root.getChildAt(3) as Button
        assertEquals(2, languages.childCount)
        languages.getChildAt(1).performClick()
        idle()
        action.performClick() // start the call: the languages again, "de" chosen
        idle()
        action.performClick() // call
        idle()
        assertEquals("In the call", status.text)
        fragment.viewModel.server.receive("""{"type":"moderatorName","payload":{"name":"Ann"}}""")
        idle()
        assertEquals("Moderator: Ann", status.text)
        assertEquals("room-de", fragment.viewModel.server.rooms.single())
    }

    @Test
    fun aLanguageRowTakesTheBorderedCardStyleOfTheTheme() {
        val context = RuntimeEnvironment.getApplication()
        val plain = SNSVideoIdentLanguageItemView(context).apply { isSelected = true }
        assertEquals(0xFFF5F5F5.toInt(), (plain.background as GradientDrawable).color!!.defaultColor)
        ThemeHelper.setCustomTheme(SNSCustomTheme(metrics = mapOf(SNSThemeMetric.CARD_STYLE to ThemeValue.StyleValue("bordered"))))
        try {
            val bordered = SNSVideoIdentLanguageItemView(context).apply { isSelected = true }
            assertEquals(0xFFE3F2FD.toInt(), (bordered.background as GradientDrawable).color!!.defaultColor)
        } finally {
            ThemeHelper.setCustomTheme(null)
        }
    }
}
