/*
 * Checks MultiWrapper, whose integer tag picks its behaviour. An unlisted tag forwards a failure
 * to a MediaEncoder's reportError, and a tag that expects another target type fails on its cast.
 */
package app.core

import encoder.MediaEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiWrapperTest {
    @Test
    fun aFailureUnderAnUnknownTagIsReportedToTheEncoder() {
        val reported = mutableListOf<Any?>()
        val encoder = object : MediaEncoder() {
            override fun reportError(error: Int, message: String?, throwable: Throwable?) {
                reported.addAll(listOf(error, message, throwable))
            }
        }
        val failure = IllegalStateException("no buffer")

        // Tag 99 reports error code 0 with a fixed message and passes on the same throwable
        // instance.
        MultiWrapper(99, encoder).onFailure(failure)

        assertEquals(listOf(0, "Unable to acquire InputBuffer."), reported.take(2))
        assertSame(failure, reported[2])
    }

    @Test(expected = ClassCastException::class)
    fun aValueOfTheWrongTypeThrowsClassCastException() {
        // Tag 11 casts the plain Any() target to the type it expects, which throws.
        MultiWrapper(11, Any()).onSuccess(null)
    }
}
