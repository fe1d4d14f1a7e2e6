/*
 * Drives the video ident screen that IdentityCheckActivity shows by default. The tests cover
 * choosing a language, starting and joining the call, moderator messages, a gallery pick sent as a
 * picture, a retry after a failed start, and the raw chat text in both directions. Views are
 * reached by position in the fragment's LinearLayout root: 0 is the status text, 1 the language
 * list, 3 the main action button, and 5 and 6 the take-photo and pick-file buttons. inTheCall
 * brings a fresh screen into the call, optionally with a custom server.
 */
package com.ixrevan.sns.videoident.presentation

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.IdentityCheckActivity
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSCustomTheme
import com.ixrevan.sns.core.theme.SNSThemeMetric
import com.ixrevan.sns.internal.core.theme.ThemeValue
import android.graphics.drawable.GradientDrawable
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ixrevan.sns.internal.videoident.presentation.CacheFileCopier
import com.ixrevan.sns.internal.videoident.presentation.SNSVideoIdentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videocall.VideoCallServer
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SNSVideoIdentFragmentTest {
    /**
     * Runs every task posted to the main looper, so clicks and server messages take effect before
     * the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLanguageIsChosenTheRoomJoinedAndTheModeratorsChatShown() {
        val activity = Robolectric.buildActivity(IdentityCheckActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.sns_container) as SNSVideoIdentFragment
        val root = fragment.requireView() as LinearLayout
        val status = root.getChildAt(0) as TextView
        val languages = root.getChildAt(1) as RecyclerView
        val action = root.getChildAt(3) as Button
        assertEquals(2, languages.childCount)
        // The second row is de, which the room-de check below relies on.
        languages.getChildAt(1).performClick()
        idle()
        action.performClick() // start the call: the languages again, "de" chosen
        idle()
        action.performClick() // call
        idle()
        assertEquals("In the call", status.text)
        // receive plays a server message into the call as if the moderator had sent it.
        fragment.viewModel.server.receive(VideoCallServer.Message("moderatorName", mapOf("name" to "Ann")))
        idle()
        assertEquals("Moderator: Ann", status.text)
        assertEquals("room-de", fragment.viewModel.server.rooms.single())
    }

    @Test
    fun aLanguageRowTakesTheBorderedCardStyleOfTheTheme() {
        val context = RuntimeEnvironment.getApplication()
        val plain = SNSVideoIdentLanguageItemView(context).apply { isSelected = true }
        // With the default theme a selected row gets the F5F5F5 fill; with the bordered card style
        // it gets the E3F2FD fill.
        assertEquals(0xFFF5F5F5.toInt(), (plain.background as GradientDrawable).color!!.defaultColor)
        ThemeHelper.setCustomTheme(SNSCustomTheme(metrics = mapOf(SNSThemeMetric.CARD_STYLE to ThemeValue.StyleValue("bordered"))))
        try {
            val bordered = SNSVideoIdentLanguageItemView(context).apply { isSelected = true }
            assertEquals(0xFFE3F2FD.toInt(), (bordered.background as GradientDrawable).color!!.defaultColor)
        } finally {
            // The custom theme is set globally, so it is cleared in finally to keep other tests on
            // the default.
            ThemeHelper.setCustomTheme(null)
        }
    }

    // The screen in the call; its view model made with the given server (else the program's own).
    private fun inTheCall(server: VideoCallServer? = null): Pair<SNSVideoIdentFragment, LinearLayout> {
        val controller = Robolectric.buildActivity(IdentityCheckActivity::class.java)
        // Registered before setup, the callback creates the view model in the fragment's store
        // with the given server before the fragment is created, so the screen uses that instance.
        // The false argument limits it to fragments of this manager, not their children.
        if (server != null) controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                val app = RuntimeEnvironment.getApplication()
                ViewModelProvider(f, viewModelFactory { initializer { SNSVideoIdentViewModel(app, server, CacheFileCopier(app)) } })[SNSVideoIdentViewModel::class.java]
            }
        }, false)
        val activity = controller.setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.sns_container) as SNSVideoIdentFragment
        val root = fragment.requireView() as LinearLayout
        (root.getChildAt(1) as RecyclerView).getChildAt(0).performClick()
        idle()
        repeat(2) { root.getChildAt(3).performClick(); idle() } // start the call, call
        return fragment to root
    }

    @Test
    fun asTheModeratorAsksAPictureIsPickedFromTheGalleryAndSent() {
        val (fragment, root) = inTheCall()
        val status = root.getChildAt(0) as TextView
        val pickFile = root.getChildAt(6) as Button
        assertEquals(View.GONE, pickFile.visibility)
        // A makeScreenshot request shows the document type in the status and makes the take-photo
        // button, child 5, visible.
        fragment.viewModel.server.receive(VideoCallServer.Message("makeScreenshot", mapOf("idDocType" to "PASSPORT")))
        idle()
        assertEquals("The moderator asks for a picture of PASSPORT", status.text)
        assertEquals(View.VISIBLE, root.getChildAt(5).visibility)
        pickFile.performClick()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "doc.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = shadowOf(fragment.requireActivity())
        // Answers the gallery intent that the click started with the file's uri, as the picker
        // would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        assertEquals("Picture sent", status.text)
        assertEquals(View.VISIBLE, root.getChildAt(2).visibility)
        assertEquals(View.GONE, pickFile.visibility)
        // The upload result goes to the server as a screenshotMade message carrying the new image
        // id.
        assertEquals(VideoCallServer.Message("screenshotMade", mapOf("imageId" to "image-1")), fragment.viewModel.server.sent.single())
    }

    @Test
    fun retryAfterAFailedCallStartsItAgain() {
        var busy = true
        val (_, root) = inTheCall(object : VideoCallServer() {
            // startCall throws while busy is set, so inTheCall ends with the error shown.
            override suspend fun startCall(language: String?) = if (busy) throw IOException("busy") else super.startCall(language)
        })
        val status = root.getChildAt(0) as TextView
        assertEquals("Error: busy", status.text)
        busy = false
        // After the failure, the main button starts the call again.
        root.getChildAt(3).performClick() // Retry
        idle()
        assertEquals("In the call", status.text)
    }

    @Test
    fun theChatGoesBothWaysAsTheJsonTextOfTheAppsModel() {
        val texts = mutableListOf<String>()
        val (fragment, root) = inTheCall(object : VideoCallServer() {
            override fun send(text: String) {
                texts += text
                super.send(text)
            }
        })
        // onData takes the raw JSON text the chat receives; the !! throws if onData is null.
        fragment.viewModel.server.onData!!("""{"type":"readyForScreenshot"}""")
        idle()
        root.getChildAt(5).performClick() // take a photo
        idle()
        // Only the reply is sent, serialized with the type and payload keys.
        assertEquals(listOf("""{"type":"screenshotMade","payload":{"imageId":"image-1"}}"""), texts)
    }
}
