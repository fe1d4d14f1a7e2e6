package app.flow

import app.flow.internal.SlotArrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

// Under Robolectric: kotlinx looks up android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
class StateFlowTest {
    @Test
    fun slotIsTakenOnceUntilFreed() {
        val flow = MutableStateFlow(0)
        val slot = StateSlot()
        assertTrue(slot.allocate(flow))
        assertFalse(slot.allocate(flow))
        assertSame(SlotArrays.EMPTY_CONTINUATIONS, slot.free(flow))
        assertTrue(slot.allocate(flow))
    }

    @Test
    fun collectorsSeeTheValueAndItsUpdates() = runBlocking {
        val flow = MutableStateFlow("a")
        val seen = async(Dispatchers.Unconfined) { flow.take(3).toList() }
        flow.value = "b"
        yield()
        assertFalse(flow.o("a", "x"))
        assertTrue(flow.o("b", "c"))
        assertEquals(listOf("a", "b", "c"), seen.await())
        assertTrue(flow.o(null, "d"))
        assertEquals("d", flow.value)
    }

    @Test
    fun throwingEmitterRethrowsItsErrorUnwrapped() = runBlocking {
        val error = IOException("gone")
        val thrown = runCatching { ThrowingEmitter(error).emit("x") }.exceptionOrNull()
        assertSame(error, thrown)
    }
}
