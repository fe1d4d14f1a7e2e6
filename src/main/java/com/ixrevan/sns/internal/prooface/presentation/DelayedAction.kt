package com.ixrevan.sns.internal.prooface.presentation

import android.os.Handler
import android.os.SystemClock

internal class DelayedAction(
    private val startTime: Long,
    private val delayMillis: Long,
    private val action: () -> Unit,
    private val handler: Handler
) {

    operator fun invoke() = invokeAfterDelay()


    // Runs the action now if the delay has already passed, otherwise posts it for the remaining time.
    fun invokeAfterDelay() {
        // startTime must come from elapsedRealtime too, or elapsed is meaningless.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        if (elapsed >= delayMillis) {
            action()
        } else {
            // With a 500 ms delay and 200 ms elapsed, this posts after 300 ms.
            handler.postDelayed({ action() }, delayMillis - elapsed)
        }
    }
}
