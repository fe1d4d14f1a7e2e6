/*
 * Tests a state-flow implementation: the StateSlot that ties one collector to a MutableStateFlow,
 * value updates and compareAndSet as a collector sees them, an emitter that rethrows a given
 * error, and continuation frames that re-enter their owner. Collection runs on
 * Dispatchers.Unconfined, so each new value reaches the collector before the next line of the
 * test.
 */
package app.flow

import app.flow.internal.SlotArrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Under Robolectric: kotlinx looks up android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
class StateFlowTest {
    @Test
    fun slotIsTakenOnceUntilFreed() {
        val flow = MutableStateFlow(0)
        val slot = StateSlot()
        // A slot can be allocated only once; a second allocate fails until free releases it and
        // returns the shared empty continuation array.
        assertTrue(slot.allocate(flow))
        assertFalse(slot.allocate(flow))
        assertSame(SlotArrays.EMPTY_CONTINUATIONS, slot.free(flow))
        assertTrue(slot.allocate(flow))
    }

    @Test
    fun collectorsSeeTheValueAndItsUpdates() = runBlocking {
        val flow = MutableStateFlow("a")
        // take(3) stops collecting after the initial "a" and two updates.
        val seen = async(Dispatchers.Unconfined) { flow.take(3).toList() }
        flow.value = "b"
        // yield lets the collector record "b" before the value changes again.
        yield()
        // compareAndSet changes nothing when the expected value differs from the current one.
        assertFalse(flow.compareAndSet("a", "x"))
        assertTrue(flow.compareAndSet("b", "c"))
        assertEquals(listOf("a", "b", "c"), seen.await())
        assertTrue(flow.compareAndSet(null, "d"))
        assertEquals("d", flow.value)
    }

    @Test
    fun throwingEmitterRethrowsItsErrorUnwrapped() = runBlocking {
        val error = IOException("gone")
        // The emitter throws the same IOException instance, not one wrapped in another exception.
        val thrown = runCatching { ThrowingEmitter(error).emit("x") }.exceptionOrNull()
        assertSame(error, thrown)
    }

    @Test
    fun resumedFramesCallTheirOwnerBackWithThemselves() {
        val seen = ArrayList<Continuation<*>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        // Both owners record the continuation they are given and then suspend.
        val merge = object : MergeFlow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) =
                suspendCoroutineUninterceptedOrReturn<Unit> { seen.add(it); COROUTINE_SUSPENDED }
        }
        val source = object : SuspendSource {
            override suspend fun process(): Any? = suspendCoroutineUninterceptedOrReturn { seen.add(it); COROUTINE_SUSPENDED }
        }
        val mergeFrame = MergeContinuation(merge, completion)
        val sourceFrame = SuspendContinuation(source, completion)
        // Resuming stores the value in result, leaves label negative and calls back into the owner
        // with the frame itself.
        mergeFrame.resumeWith(Result.success("x"))
        sourceFrame.resumeWith(Result.success("y"))
        assertEquals(listOf<Any>(mergeFrame, sourceFrame), seen)
        assertEquals(listOf("x", "y"), listOf(mergeFrame.result, sourceFrame.result))
        assertTrue(mergeFrame.label < 0 && sourceFrame.label < 0)
    }
}
