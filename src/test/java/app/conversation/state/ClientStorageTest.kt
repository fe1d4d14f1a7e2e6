/*
 * Exercises ClientStorage over a real SharedPreferences file, checking that the client id and the
 * visit type are kept under the CLIENT_ID and VISIT_TYPE keys. The save and read coroutine blocks
 * go through run(), which executes them inside runBlocking on the unconfined dispatcher, so each
 * write is done before the next assertion. The second test resumes a block by hand with a failure
 * and checks that nothing was stored.
 */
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
class ClientStorageTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ids", 0)
    /**
     * The unconfined dispatcher starts storage work on the calling thread.
     */
    private val clientStorage = ClientStorage(KeyValueStore(prefs), Dispatchers.Unconfined)

    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? = runBlocking { withContext(Dispatchers.Unconfined, block as suspend CoroutineScope.() -> Any?) }

    @Test
    fun clientIdAndVisitTypeAreKeptInSharedPreferences() = runBlocking {
        assertNull(clientStorage.readClientId())
        // With nothing stored, the client id reads as null and the visit type defaults to NEW.
        assertEquals(VisitType.NEW, clientStorage.readVisitType())
        run(SaveClientIdCoroutine(clientStorage, "abc", null))
        assertEquals("abc", prefs.getString("CLIENT_ID", null))
        assertEquals("abc", clientStorage.readClientId())
        // SaveStringCoroutine writes to the same client id key, replacing "abc".
        run(SaveStringCoroutine(clientStorage, "def", null))
        assertEquals("def", run(ReadClientIdCoroutine(clientStorage, null)))
        run(SaveVisitTypeCoroutine(clientStorage, VisitType.RETURNING, null))
        assertEquals(VisitType.RETURNING, clientStorage.readVisitType())
        // Resetting stores the name NEW, not an ordinal.
        run(SaveNewVisitTypeCoroutine(clientStorage, null))
        assertEquals("NEW", prefs.getString("VISIT_TYPE", null))
        assertEquals(VisitType.NEW, clientStorage.readVisitType())
    }

    @Test
    fun failedResumeIsRethrownBeforeAnyWrite() {
        var outcome: Result<Any?>? = null
        val completion = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { outcome = result }
        }
        @Suppress("UNCHECKED_CAST")
        val started = SaveClientIdCoroutine(clientStorage, "abc", null).create(null, completion) as Continuation<Any?>
        // The failure goes straight to completion, and the client id is never written.
        started.resumeWith(Result.failure(IllegalStateException("lost")))
        assertEquals("lost", outcome!!.exceptionOrNull()!!.message)
        assertNull(prefs.getString("CLIENT_ID", null))

        // A null visit type throws NullPointerException before anything is written.
        val nullType = runCatching { run(SaveVisitTypeCoroutine(clientStorage, null, null)) }.exceptionOrNull()
        assertTrue(nullType is NullPointerException)
        assertNull(prefs.getString("VISIT_TYPE", null))
        // An int stored under CLIENT_ID makes the string read fail with ClassCastException.
        prefs.edit().putInt("CLIENT_ID", 7).commit()
        assertTrue(runCatching { run(ReadClientIdCoroutine(clientStorage, null)) }.exceptionOrNull() is ClassCastException)
    }
}
