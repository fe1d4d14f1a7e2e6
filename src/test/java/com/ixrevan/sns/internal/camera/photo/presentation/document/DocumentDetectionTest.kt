/*
 * Checks the default detection result and the mapping from a code to a preferred capture mode.
 */
package com.ixrevan.sns.internal.camera.photo.presentation.document

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DocumentDetectionTest {
    @Test
    fun defaultResultFailsAndModesComeFromTheirCode() {
        // The default result is a failure with the SMALL size check.
        assertEquals(CheckDetectionResult(false, CheckDetectionResult.SizeCheckResult.SMALL, false), CheckDetectionResult.createDefault())
        assertEquals(DocCapture.PreferredMode.MANUAL, DocCapture.PreferredMode.fromValue("m"))
        assertEquals(DocCapture.PreferredMode.AUTO, DocCapture.PreferredMode.fromValue("a"))
        // Matching is case-sensitive, so "M" gives null rather than MANUAL.
        assertNull(DocCapture.PreferredMode.fromValue("M"))
        // An unknown code gives null instead of throwing.
        assertNull(DocCapture.PreferredMode.fromValue("x"))
    }
}
