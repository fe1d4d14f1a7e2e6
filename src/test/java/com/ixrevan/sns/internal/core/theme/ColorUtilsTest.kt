/*
 * Tests ColorUtils.parse, which reads color strings into ARGB ints and throws on malformed input.
 */
package com.ixrevan.sns.internal.core.theme

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ColorUtilsTest {
    @Test
    fun eachNotationGivesArgb() {
        // With # the alpha comes last: #FF000080 gives 0x80FF0000, and #F808 doubles each digit to
        // FF880088, then moves 88 to the front.
        assertEquals(0x80FF0000.toInt(), ColorUtils.parse("#FF000080"))
        assertEquals(0xFF112233.toInt(), ColorUtils.parse("#112233"))
        assertEquals(0xFFFF8800.toInt(), ColorUtils.parse("#F80"))
        assertEquals(0x88FF8800.toInt(), ColorUtils.parse("#F808"))
        // With 0x the alpha comes first: 0x8F00 doubles to 88FF0000.
        assertEquals(0xFF112233.toInt(), ColorUtils.parse("0x123"))
        assertEquals(0x88FF0000.toInt(), ColorUtils.parse("0x8F00"))
        assertEquals(0xFF112233.toInt(), ColorUtils.parse("0x112233"))
        assertEquals(0x80112233.toInt(), ColorUtils.parse("0x80112233"))
    }

    @Test
    fun malformedValuesThrow() {
        try {
            ColorUtils.parse("abc")
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Can't parse abc", e.message)
        }
        // An empty string, five or seven digits, and non-hex digits must each throw.
        for (bad in listOf("", "#12345", "0x1234567", "#GG0000")) {
            try {
                ColorUtils.parse(bad)
                fail(bad)
            } catch (expected: RuntimeException) {
            }
        }
    }
}
