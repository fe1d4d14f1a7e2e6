/*
 * Checks two continuation frames, FieldsContinuation and RepoContinuation, that resume a
 * TicketFieldsRepository call. Each repository method records its argument and continuation and
 * then suspends, so the test can see what a frame passes when it is resumed.
 */
package app.fields

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TicketFieldsFramesTest {
    @Test
    fun resumedFramesCallTheRepositoryBackWithThemselves() {
        val seen = ArrayList<Any?>()
        val repository = object : TicketFieldsRepository {
            override suspend fun hasChangedFields(fields: MutableMap<Any?, Any?>?): Any? =
                suspendCoroutineUninterceptedOrReturn { seen.add(fields); seen.add(it); COROUTINE_SUSPENDED }

            override suspend fun fetchTicketFields(): Any? =
                suspendCoroutineUninterceptedOrReturn { seen.add(it); COROUTINE_SUSPENDED }
        }
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        val changed = FieldsContinuation(repository, completion)
        val fetch = RepoContinuation(repository, completion)
        // Resuming stores the value in result, leaves label negative and calls the repository
        // method again with the frame itself; hasChangedFields receives null for its map.
        changed.resumeWith(Result.success("a"))
        fetch.resumeWith(Result.success("b"))
        assertEquals(listOf<Any?>(null, changed, fetch), seen)
        assertEquals(listOf("a", "b"), listOf(changed.result, fetch.result))
        assertTrue(changed.label < 0 && fetch.label < 0)
    }
}
