/*
 * Checks the short names that value classes print in toString, that equality follows fields
 * changed after copying, and a few plain constructions and decodings.
 */
package com.ixrevan.sns.internal.core.theme

import android.graphics.Typeface
import com.ixrevan.sns.internal.presentation.screen.verification.ConfirmExitDialogArgs
import com.ixrevan.sns.internal.videoident.presentation.SNSStepViewItem
import com.ixrevan.sns.internal.videoident.presentation.SNSWarning
import com.ixrevan.sns.internal.videoident.videoident.chat.VideoIdentConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValueTypesTest {
    @Test
    fun valuesPrintUnderTheirShortNamesAndFollowTheirMutableParts() {
        // Color prints dark before light.
        assertEquals("Color(dark=1, light=2)", ThemeValue.ColorValue(1, 2).toString())
        assertEquals("ConfirmExitDialog(message=m, buttonPositive=y, buttonNegative=n)",
            ConfirmExitDialogArgs("m", "y", "n").toString())
        val font = ThemeValue.TypographyValue("Sans", 12, "sans.ttf")
        // Changing typeface on the original after copy makes the two unequal, so equals takes that
        // mutable property into account; the warning's text below is checked the same way.
        val copy = font.copy()
        font.typeface = Typeface.DEFAULT_BOLD
        assertNotEquals(copy, font)
        val warning = SNSWarning("t", "a")
        val same = warning.copy()
        warning.text = "b"
        assertNotEquals(same, warning)
        assertEquals(SNSStepViewItem.State.DONE, SNSStepViewItem(null, "x", SNSStepViewItem.State.DONE).state)
        // A config without codec decodes with a null codec.
        assertNull(Json.decodeFromString(VideoIdentConfig.serializer(), "{}").codec)
        assertEquals("vp8", Json.decodeFromString(VideoIdentConfig.serializer(), """{"codec":"vp8"}""").codec)
    }
}
