/*
 * Drives one full run of MainActivity under Robolectric and prints each answer. It lists the
 * registered channels, calls the method channel, listens on the events channel and pushes one
 * event. It then feeds a document result to the file picker and awaits it, and finally shares text
 * and reads the intent that the activity started for a result. Each step reuses the same activity
 * and its engine's messenger, so later printouts reflect what earlier dispatches registered or
 * sent.
 */
package com.vbet.easy.flutter.app_mobile_flutter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import callbacks.ActivityResult
import i7.n_2
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: starts MainActivity on the host stand-in and does the host's part, printing what comes
 * back. Run with `mvn -B -q test -Dtest=StartMainActivity` (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
class StartMainActivity {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val messenger = activity.engine.messenger
        println("channels: ${messenger.handlers.keys}")
        messenger.dispatch("pl.leancode.patrol/main", n_2("anything", null)) {
            println("pl.leancode.patrol/main anything -> $it (not implemented)")
        }
        messenger.dispatch(MainActivity.EVENTS_CHANNEL, n_2("listen", null)) {
            println("${MainActivity.EVENTS_CHANNEL} listen -> $it")
        }
        // The ?. lets the run go on when listening produced no sink; the printout below then notes
        // the missing sink instead.
        activity.eventSinkHolder?.success("event")
        println("${MainActivity.EVENTS_CHANNEL} events: ${messenger.sent[MainActivity.EVENTS_CHANNEL]}"
            + if (activity.eventSinkHolder == null) " (no sink: no stream handler yet)" else "")
        val picker = activity.filePicker
        // The deferred result is taken before the activity result is dispatched, so the await
        // below receives the answer to this very request.
        val picked = picker.fileResult
        // Feeds the activity the answer a picker would give to the picker's documents request:
        // RESULT_OK with a content URI as the data.
        activity.dispatchResult(picker.documentsRequest,
            ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/1"))))
        println("file picker document result -> ${runBlocking { picked.await() }}")
        activity.shareHelper.shareText("hello", null)
        // shareText starts its chooser for a result, so the started intent is read through the
        // shadow, and the shared intent is read back out of EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivityForResult
        println("share text -> request ${share.requestCode}: ${share.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)}")
    }
}
