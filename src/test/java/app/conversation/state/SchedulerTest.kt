package app.conversation.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStore
import visits.VisitType
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class SchedulerTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ids", 0)
    private val scheduler = Scheduler(KeyValueStore(prefs), Dispatchers.Unconfined)

    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? = runBlocking { withContext(Dispatchers.Unconfined, block as suspend CoroutineScope.() -> Any?) }

    @Test
    fun clientIdAndVisitTypeAreKeptInSharedPreferences() = runBlocking {
        assertNull(scheduler.readClientId())
        assertEquals(VisitType.NEW, scheduler.readVisitType())
        run(SaveClientIdCoroutine(scheduler, "abc", null))
        assertEquals("abc", prefs.getString("CLIENT_ID", null))
        assertEquals("abc", scheduler.readClientId())
        run(SaveStringCoroutine(scheduler, "def", null))
        assertEquals("def", run(ReadClientIdCoroutine(scheduler, null)))
        run(SaveVisitTypeCoroutine(scheduler, VisitType.RETURNING, null))
        assertEquals(VisitType.RETURNING, scheduler.readVisitType())
        run(SaveNewVisitTypeCoroutine(scheduler, null))
        assertEquals("NEW", prefs.getString("VISIT_TYPE", null))
        assertEquals(VisitType.NEW, scheduler.readVisitType())
    }

    @Test
    fun failedResumeIsRethrownBeforeAnyWrite() {
        var outcome: Result<Any?>? = null
        val completion = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { outcome = result }
        }
        @Suppress("UNCHECKED_CAST")
        val started = SaveClientIdCoroutine(scheduler, "abc", null).create(null, completion) as Continuation<Any?>
        started.resumeWith(Result.failure(IllegalStateException("lost")))
        assertEquals("lost", outcome!!.exceptionOrNull()!!.message)
        assertNull(prefs.getString("CLIENT_ID", null))

        val nullType = runCatching { run(SaveVisitTypeCoroutine(scheduler, null, null)) }.exceptionOrNull()
        assertTrue(nullType is NullPointerException)
        assertNull(prefs.getString("VISIT_TYPE", null))
        prefs.edit().putInt("CLIENT_ID", 7).commit()
        assertTrue(runCatching { run(ReadClientIdCoroutine(scheduler, null)) }.exceptionOrNull() is ClassCastException)
    }
}
