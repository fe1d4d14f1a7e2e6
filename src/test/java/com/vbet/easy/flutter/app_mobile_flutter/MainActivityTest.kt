/*
 * Robolectric checks on MainActivity. The launcher intent must resolve to MainActivity, and once
 * it is set up its engine's messenger must hold handlers for named channels. The first test sends
 * a call on a method channel and expects exactly one null reply; it also checks that the channel's
 * handler is removed when the activity is destroyed. The second test listens on the events
 * channel, which stores a sink whose values land in the messenger's sent log, and then checks that
 * cancelling the stream clears that sink.
 */
package com.vbet.easy.flutter.app_mobile_flutter

import i7.n_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherStartsWithPatrolAnsweringNotImplemented() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val messenger = controller.get().engine.messenger
        val replies = mutableListOf<Any?>()
        // The callback collects the handler's answers, so the single null entry asserted below
        // shows the call was answered once, with no result.
        messenger.dispatch("pl.leancode.patrol/main", n_2("anything", null)) { replies.add(it) }
        assertTrue("pl.leancode.patrol/main" in messenger.handlers)
        assertEquals(listOf(null), replies)

        controller.destroy()
        assertFalse("pl.leancode.patrol/main" in messenger.handlers)
    }

    @Test
    fun eventChannelListenKeepsTheSinkAndCancelClearsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val messenger = activity.engine.messenger
        messenger.dispatch(MainActivity.EVENTS_CHANNEL, n_2("listen", null)) {}
        // The sink exists only after the listen dispatch above, so this order is needed for the
        // non-null assertion to hold.
        activity.eventSinkHolder!!.success("event")
        assertEquals(listOf<Any?>("event"), messenger.sent[MainActivity.EVENTS_CHANNEL])

        // A cancel on the same channel has to drop the stored sink, which leaves the holder null.
        messenger.dispatch(MainActivity.EVENTS_CHANNEL, n_2("cancel", null)) {}
        assertNull(activity.eventSinkHolder)
    }
}
