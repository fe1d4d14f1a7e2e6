/*
 * Checks the main-thread helpers: MainDispatchers.MAIN, a HandlerDispatcher paired with
 * HandlerDisposable, and UncaughtHandler used as a coroutine context element.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadTest {
    @Test
    fun mainDispatcherRunsOnTheMainLooper() {
        val main = MainDispatchers.MAIN
        assertEquals(Looper.getMainLooper(), main.handler.looper)
        var ranOn: Looper? = null
        // launch only queues the block on the main handler; it runs when the looper is idled.
        CoroutineScope(main.dispatcher).launch { ranOn = Looper.myLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun disposingRemovesThePostedBlock() {
        val dispatcher = HandlerDispatcher(Handler(Looper.getMainLooper()))
        var ran = false
        val block = Runnable { ran = true }
        dispatcher.handler.postDelayed(block, 100)
        // Disposed before the 100 ms delay ends; idling a full second would otherwise have run the
        // block.
        HandlerDisposable(dispatcher, block).dispose()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(ran)
    }

    @Test
    fun uncaughtHandlerTakesACoroutineFailure() {
        // Unconfined runs the body inside launch, so the failure has already cancelled the job by
        // the time it is checked.
        val job = CoroutineScope(Dispatchers.Unconfined + UncaughtHandler()).launch { throw IllegalStateException("boom") }
        assertTrue(job.isCancelled)
    }
}
