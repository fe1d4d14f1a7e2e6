/*
 * Tests DelayedAction, which runs its action once the delay counted from a start time has passed,
 * and ImageCloser, which closes a camera frame.
 */
package com.ixrevan.sns.internal.prooface.presentation

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LivenessTimingTest {
    @Test
    fun actionWaitsForTheRestOfItsDelay() {
        val handler = Handler(Looper.getMainLooper())
        var runs = 0
        // Started 200 ms ago with a 500 ms delay, the action is posted for the remaining 300 ms:
        // it has not run after 299 ms and has run after one more.
        DelayedAction(SystemClock.elapsedRealtime() - 200, 500, { runs++ }, handler)()
        assertEquals(0, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertEquals(0, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(1, runs)
        // With the full delay already gone, the action runs at once, without idling the looper.
        DelayedAction(SystemClock.elapsedRealtime() - 500, 500, { runs++ }, handler)()
        assertEquals(2, runs)
    }

    @Test
    fun closerClosesTheFrame() {
        var closed = false
        ImageCloser(ImageProxy { closed = true })()
        assertTrue(closed)
    }
}
