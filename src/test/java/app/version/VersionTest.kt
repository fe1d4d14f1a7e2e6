/*
 * Checks Version parsing, which needs all three numeric parts and keeps any text after a hyphen as
 * description. It also checks comparison, which ignores the description and compares the parts as
 * numbers. VersionRegistry.isAtLeast and ExtenderVersion.isAtLeast are checked against their fixed
 * thresholds.
 */
package app.version

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionTest {
    @Test
    fun parseReadsMajorMinorPatchAndSuffix() {
        val version = Version.parse("1.3.0-beta")!!
        assertEquals(listOf(1, 3, 0), listOf(version.major, version.minor, version.patch))
        assertEquals("beta", version.description)
        assertEquals("1.3.0-beta", version.toString())
        assertEquals("1.3.0", Version.parse("1.3.0").toString())
        // Two parts, an empty string and null all give null rather than throwing.
        assertNull(Version.parse("1.3"))
        assertNull(Version.parse(""))
        assertNull(Version.parse(null))
    }

    @Test
    fun versionsCompareByNumbersAlone() {
        assertEquals(Version.parse("1.3.0"), Version.parse("1.3.0-beta"))
        // The parts compare as numbers: minor 10 beats 9, where a string comparison would order
        // them the other way.
        assertTrue(Version.parse("1.10.0")!! > Version.parse("1.9.9")!!)
    }

    @Test
    fun registryComparesMajorAndMinor() {
        // 1.3.9 passes and 1.4.0 fails, so the patch number plays no part and only major and minor
        // are compared.
        assertTrue(VersionRegistry.isAtLeast(Version.parse("1.3.9")))
        assertTrue(VersionRegistry.isAtLeast(Version.parse("0.9.0")))
        assertFalse(VersionRegistry.isAtLeast(Version.parse("1.4.0")))
    }

    @Test
    fun extenderKeepsAVendorVersionOfOurMajorOnly() {
        // ExtenderVersion.instance is static state shared between tests, so it is cleared before
        // the checks and again at the end.
        ExtenderVersion.instance = null
        assertTrue(ExtenderVersion.isAtLeast(Version.parse("1.3.0")))
        assertFalse(ExtenderVersion.isAtLeast(Version.parse("1.4.0")))
        ExtenderVersion.instance = NoVendorVersion()
        // Once a NoVendorVersion instance is set, even 1.0.0 fails.
        assertFalse(ExtenderVersion.isAtLeast(Version.parse("1.0.0")))
        ExtenderVersion.instance = null
    }
}
