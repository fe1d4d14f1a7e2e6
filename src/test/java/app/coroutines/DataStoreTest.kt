/*
 * Exercises a DataStore-style core. DataStoreCore reads its value through a supplied suspend read
 * and caches the result, or the failure, as a state with a version. It applies updates one after
 * another, saves only changed values through the write function, and fails pending work when its
 * scope ends. Other tests drive the helpers around the core directly: the cancel handler that
 * completes an update's ack, an empty flow body, continuation frames that re-enter their owner,
 * and EmitHandler notices chosen by an integer. written collects every value the store saves.
 */
package app.coroutines

import F0.DataStoreCore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Under Robolectric: kotlinx looks up android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
class DataStoreTest {
    private val written = ArrayList<Any?>()

    /**
     * The default read yields "a", and the write appends to written; the scope decides where the
     * store's internal work runs.
     */
    private fun store(scope: CoroutineScope, read: suspend () -> Any? = { "a" }) = DataStoreCore(read, { written.add(it) }, scope)

    /**
     * update takes an untyped two-argument function, and a suspend (Any?) -> Any? is a Function2
     * at runtime because the continuation is its second argument.
     */
    private suspend fun DataStoreHandle.change(transform: suspend (Any?) -> Any?): Any? =
        update(transform as Function2<*, *, *>)

    @Test
    fun readFillsTheCacheOrKeepsTheError() = runBlocking {
        val store = store(this)
        // The first read fills the cache at version 0 with the value it read.
        assertEquals("a", store.data.first())
        assertEquals(listOf(0, "a"), (store.cache.currentState() as TypedState).let { listOf(it.version, it.value) })
        // A throwing read surfaces its exception to the collector and is kept in the cache as an
        // ErrorState.
        val broken = store(this) { throw IllegalStateException("unreadable") }
        assertEquals("unreadable", runCatching { broken.data.first() }.exceptionOrNull()?.message)
        assertTrue(broken.cache.currentState() is ErrorState)
        // The stores run in the runBlocking scope, so their child jobs are cancelled here;
        // otherwise runBlocking would keep waiting for them.
        coroutineContext[Job]!!.children.forEach { it.cancel() }
    }

    @Test
    fun updatesApplyInTurnAndSaveNewValues() = runBlocking {
        val store = store(CoroutineScope(Dispatchers.Unconfined))
        // The first update reads "a" and saves "ab".
        assertEquals("ab", store.change { "$it" + "b" })
        // An unchanged result is not written again.
        assertEquals("ab", store.change { it })
        // A failing transform rethrows its error to the caller and leaves the stored value as it
        // was.
        assertEquals("nope", runCatching { store.change { error("nope") } }.exceptionOrNull()?.message)
        assertEquals(listOf<Any?>("ab"), written)
        // Only the one real change moved the version from 0 to 1.
        assertEquals(1, store.cache.currentState().version)
        assertEquals("ab", store.data.first())
    }

    @Test
    fun endingTheScopeFailsQueuedUpdates() = runBlocking {
        val paused = ArrayList<Runnable>()
        // This dispatcher only queues runnables, so nothing the store schedules runs until the
        // test drains paused.
        val scope = CoroutineScope(Executor { paused.add(it) }.asCoroutineDispatcher())
        val store = store(scope)
        // The update starts unconfined, so it is queued with the store before the scope is
        // cancelled.
        val update = async(Dispatchers.Unconfined) { runCatching { store.change { "b" } }.exceptionOrNull() }
        scope.cancel()
        // Running the queued work after cancellation lets the store see that its scope has ended.
        paused.forEach { it.run() }
        // The pending update fails with CancellationException, the cache ends in Failure, and data
        // then completes without values.
        assertTrue(update.await() is CancellationException)
        assertTrue(store.cache.currentState() is Failure)
        assertEquals(emptyList<Any?>(), store.data.toList())
    }

    @Test
    fun cancelHandlerFailsTheUpdateWithItsCause() {
        val cause = IllegalStateException()
        // A null cause fails the ack with a fixed message, and a real cause is passed through as
        // the same instance.
        for ((given, message) in listOf(null to "DataStore scope was cancelled before updateData could complete", cause to null)) {
            val ack = u9.r_2(null)
            // The handler completes the request's ack exceptionally, and the next line reads that
            // exception back.
            UpdateCancelHandler.INSTANCE.invoke(UpdateRequest({ _: Any?, _: Any? -> null }, ack, NoValueState.NONE, EmptyCoroutineContext), given)
            val failure = ack.getCompletionExceptionOrNull()
            if (given == null) assertEquals(message, failure?.message) else assertSame(cause, failure)
        }
    }

    @Test
    fun consumeLambdaIsAnEmptyFlowBody() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val body = ConsumeLambda(2, null) as suspend FlowCollector<Any?>.() -> Unit
        assertEquals(emptyList<Any?>(), flow(body).toList())
    }

    @Test
    fun resumedFramesCallTheirOwnerBack() {
        val seen = ArrayList<Any?>()
        // Each owner method records what it receives and then suspends, so the test can see which
        // continuation each frame passes.
        val owner = object : F0.m_2, F0.SuspendSteps {
            override suspend fun a(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { seen.add(value); seen.add(it); COROUTINE_SUSPENDED }
            override suspend fun I(): Any? = suspendCoroutineUninterceptedOrReturn { seen.add(it); COROUTINE_SUSPENDED }
            override suspend fun n(): Any? = suspendCoroutineUninterceptedOrReturn { seen.add(it); COROUTINE_SUSPENDED }
        }
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        val a = SuspendContinuationMA(owner, completion)
        val i = SuspendContinuationI(owner, completion)
        val n = SuspendContinuationN(owner, completion)
        // Resuming a frame stores the value in result, leaves label negative and re-enters its
        // owner method with the frame itself; a receives null as its argument.
        a.resumeWith(Result.success("x"))
        i.resumeWith(Result.success("y"))
        n.resumeWith(Result.success("z"))
        assertEquals(listOf<Any?>(null, a, i, n), seen)
        assertEquals(listOf("x", "y", "z"), listOf(a.result, i.result, n.result))
        assertTrue(a.label < 0 && i.label < 0 && n.label < 0)
    }

    @Test
    fun updateNoticeRereadsUntilTheStoreFails() = runBlocking {
        var reads = 0
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val store = store(scope) { reads++; "a" }
        // EmitHandler with id 0 treats each emitted value as a notice to re-read the store.
        val notice = EmitHandler(0, store)
        // The first notice reads once and caches "a".
        notice.emit(Unit)
        assertEquals(listOf(1, "a"), listOf(reads, (store.cache.currentState() as TypedState).value))
        scope.cancel()
        scope.coroutineContext[Job]!!.join()
        // After the scope has ended, a further notice does no read, and the cache reports Failure.
        notice.emit(Unit)
        assertEquals(1, reads)
        assertTrue(store.cache.currentState() is Failure)
    }

    @Test
    fun listenerNoticeGoesOverNonEmptyLists() = runBlocking {
        var clockReads = 0
        // b is set to a function that counts its calls and returns 5L; c maps "screen" to two
        // entries and "empty" to none.
        val registry = Fa.c_2().apply {
            b = { clockReads++; 5L }
            c = linkedMapOf<Any?, Any?>("screen" to listOf("first", "second"), "empty" to emptyList<Any>())
        }
        assertEquals(Unit, EmitHandler(1, registry).emit(true))
        assertEquals(Unit, EmitHandler(1, registry).emit(false))
        // The two emits, true and false, give two calls to b in all.
        assertEquals(2, clockReads)
    }
}
