/*
 * Checks that SuppressedReflection exposes a non-null addSuppressedMethod, which adds the second
 * throwable to the first one's suppressed array when invoked reflectively.
 */
package app.reflect

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SuppressedReflectionTest {
    @Test
    fun addSuppressedMethodAddsToTheThrowable() {
        val error = IllegalStateException()
        val cause = RuntimeException()
        SuppressedReflection.addSuppressedMethod!!.invoke(error, cause)
        assertArrayEquals(arrayOf<Throwable>(cause), error.suppressed)
    }
}
