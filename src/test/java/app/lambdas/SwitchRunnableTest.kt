/*
 * Tests SwitchRunnable, whose last constructor argument picks the work it runs, and MultiWrapper's
 * emoji metadata loading. The cases cover an HTTP call already marked canceled, a target of the
 * wrong type, and a font provider that cannot be found under Robolectric.
 */
package app.lambdas

import androidx.emoji2.text.MetadataRepo
import app.core.MultiWrapper
import async.AsyncCall
import network.ConversationState
import network.HttpCall
import network.HttpCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    @Test
    fun anUnknownKindFailsACanceledCallWithCanceled() {
        // Marking the call canceled before it runs makes the task fail the callback instead of
        // delivering a response.
        val call = HttpCall().apply { cancelState.canceled = true }
        val failures = mutableListOf<String?>()
        val callback = object : HttpCallback {
            override fun onFailure(call: HttpCall, e: IOException) {
                failures.add(e.message)
            }

            override fun onResponse(call: HttpCall, response: ConversationState) {
                failures.add("response")
            }
        }

        // Kind 99 is not a named case, so the call fails and the callback gets an IOException with
        // the message "Canceled".
        SwitchRunnable(AsyncCall(call), callback, ConversationState(), 99).run()

        assertEquals(listOf("Canceled"), failures)
    }

    @Test(expected = ClassCastException::class)
    fun aTargetOfTheWrongTypeThrowsClassCastException() {
        // Kind 2 casts its Any() target, which throws.
        SwitchRunnable(Any(), "key", null, 2).run()
    }

    @Test
    fun theEmojiLoaderReportsAMissingFontProviderThroughItsCallback() {
        val failed = CountDownLatch(1)
        var message: String? = null
        val callback = object : androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback() {
            override fun onLoaded(metadataRepo: MetadataRepo) {}

            override fun onFailed(throwable: Throwable?) {
                message = throwable?.message
                failed.countDown()
            }
        }

        // The failure may arrive on another thread, so the latch waits up to 10 seconds for
        // onFailed.
        MultiWrapper(RuntimeEnvironment.getApplication(), 16).load(callback)

        failed.await(10, TimeUnit.SECONDS)
        // No font provider is available under Robolectric, so the loader fails with this message.
        assertEquals("EmojiCompat font provider not available on this device.", message)
    }
}
