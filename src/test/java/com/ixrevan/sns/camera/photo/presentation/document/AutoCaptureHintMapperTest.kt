/*
 * Checks that AutoCaptureHintMapper turns each auto-capture hint state into its frame colour:
 * default stays default, invalid is red, intermediate is yellow and OK is green.
 */
package com.ixrevan.sns.camera.photo.presentation.document

import com.ixrevan.sns.internal.camera.photo.presentation.document.SNSPhotoDocumentPickerViewModel.AutoCaptureHint
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoCaptureHintMapperTest {
    @Test
    fun eachHintHasItsFrameColour() {
        val expected = mapOf(
            AutoCaptureHint.State.DEFAULT to SNSFrameViewWithBackground.State.DEFAULT,
            AutoCaptureHint.State.INVALID to SNSFrameViewWithBackground.State.RED,
            AutoCaptureHint.State.INTERMEDIATE to SNSFrameViewWithBackground.State.YELLOW,
            AutoCaptureHint.State.OK to SNSFrameViewWithBackground.State.GREEN,
        )
        // Both mapping functions are checked against the same table, so they must agree on every
        // hint.
        for ((hint, frame) in expected) {
            assertEquals(frame, AutoCaptureHintMapper.mapToFrameState(hint))
            assertEquals(frame, AutoCaptureHintMapper.toFrameState(hint))
        }
    }
}
