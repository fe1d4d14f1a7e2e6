/*
 * Tests DispatchTask, a Runnable whose last constructor argument picks which call it makes on its
 * first argument, using the other arguments as parameters. The cases cover forwarding a capture
 * failure to a camera callback, a failed cast on a wrong target, and starting a Firebase app
 * through FirebaseCorePlugin on a worker thread.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import firebasecore.FirebaseCorePlugin
import firebasecore.InitializeAppResult
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    // The platform gives no public way to make these: instances without a constructor run.
    private fun <T> allocate(name: String): T {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        // The static field is read with a null receiver once it is made accessible; objects built
        // this way keep default field values and are used only for identity checks.
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, Class.forName(name)) as T
    }

    @Test
    fun anUnknownIdReportsACaptureFailureToTheWrappedCallback() {
        val session = allocate<CameraCaptureSession>("android.hardware.camera2.impl.CameraCaptureSessionImpl")
        val request = allocate<CaptureRequest>("android.hardware.camera2.CaptureRequest")
        val failure = allocate<CaptureFailure>("android.hardware.camera2.CaptureFailure")
        val seen = mutableListOf<Any>()
        val callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) {
                seen.addAll(listOf(s, r, f))
            }
        }

        // Id 42 is not a named case, so the task forwards onCaptureFailed with the session,
        // request and failure in that order.
        DispatchTask(y.j_2(callback), session, request, failure, 42).run()

        assertEquals(3, seen.size)
        assertSame(session, seen[0])
        assertSame(request, seen[1])
        assertSame(failure, seen[2])
    }

    @Test(expected = ClassCastException::class)
    fun aTargetOfTheWrongTypeThrowsClassCastException() {
        // Id 7 casts the Any() target, which throws.
        DispatchTask(Any(), "code", "message", null, 7).run()
    }

    @Test
    fun initializingAFirebaseAppAnswersSwitchRunnablesResult() {
        val plugin = FirebaseCorePlugin().apply { a = RuntimeEnvironment.getApplication() }
        // The value put in e is what cachedApps later holds under the app's name.
        val options = n7.l().apply { a = "key"; b = "1:123:android:abc"; d = "project"; e = "example.firebaseapp.com" }
        val callback = J3.h_2<Any?>()

        // The step waits for the app's result, which the main thread may not do.
        Thread { DispatchTask(plugin, options, "second", callback, 5).run() }.apply { start(); join() }

        // Id 5 answers the callback with an InitializeAppResult named after the third constructor
        // argument.
        assertEquals("second", (callback.a.result as InitializeAppResult).name)
        assertEquals("example.firebaseapp.com", FirebaseCorePlugin.cachedApps["second"])
    }
}
