/*
 * Checks that NamedThreadFactory gives every thread the same fixed name, with no counter appended,
 * and the daemon flag passed to its constructor.
 */
package app.thread

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NamedThreadFactoryTest {
    @Test
    fun everyThreadGetsTheNameAndDaemonFlag() {
        val factory = NamedThreadFactory("worker", true)
        val first = factory.newThread {}
        val second = factory.newThread {}
        assertEquals("worker", first.name)
        // The second thread has the same name as the first, which shows that no sequence number is
        // added.
        assertEquals("worker", second.name)
        assertTrue(first.isDaemon)
        assertFalse(NamedThreadFactory("w", false).newThread {}.isDaemon)
    }
}
