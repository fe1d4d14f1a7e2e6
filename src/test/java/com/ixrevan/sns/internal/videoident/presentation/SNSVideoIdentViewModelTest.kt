/*
 * Tests SNSVideoIdentViewModel against a VideoCallServer whose language list and upload can be
 * made to fail. On selection or failure the view state moves from loaded languages to a reset.
 * After a room connection it becomes a content state, which chat messages, photo uploads and a
 * status timeout then update. The content getter casts the current state, so each use throws
 * unless the model is in ContentState.
 */
package com.ixrevan.sns.internal.videoident.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixrevan.sns.internal.core.data.model.SNSMessage
import com.ixrevan.sns.internal.core.data.source.applicant.remote.AvailableLanguageDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videocall.VideoCallServer
import java.io.File
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SNSVideoIdentViewModelTest {
    /**
     * Counts failing uploads. The check reads the value before decrementing, so 2 makes the first
     * two calls throw and lets the third reach the real upload.
     */
    private var failUploads = 0
    private var failLanguages = false
    private val server = object : VideoCallServer() {
        override suspend fun availableLanguages(): List<AvailableLanguageDto> =
            if (failLanguages) throw IOException("offline") else super.availableLanguages()

        override suspend fun upload(bytes: ByteArray): String =
            if (failUploads-- > 0) throw IOException("upload failed") else super.upload(bytes)
    }
    private val context = RuntimeEnvironment.getApplication()
    private val vm = SNSVideoIdentViewModel(context, server, CacheFileCopier(context))
    private val content get() = vm.state.value as SNSViewState.ContentState

    private fun message(text: String) = SNSMessage.ServerMessage.parse(Json { ignoreUnknownKeys = true }, text)

    @Test
    fun languagesLoadThenASelectionResets() {
        // The server lists en and de. Picking de resets the state, and the next load reports de as
        // current; a failing load resets as well.
        vm.requestAvailableLanguages()
        val loaded = vm.state.value as SNSViewState.LanguagesLoadedState
        assertEquals(listOf("en", "de"), loaded.languages.map { it.language })
        vm.onLanguageSelected("de")
        assertTrue(vm.state.value is SNSViewState.ResetState)
        vm.requestAvailableLanguages()
        assertEquals("de", (vm.state.value as SNSViewState.LanguagesLoadedState).currentLanguage)
        failLanguages = true
        vm.requestAvailableLanguages()
        assertTrue(vm.state.value is SNSViewState.ResetState)
    }

    @Test
    fun roomConnectionModeratorNameAndStepChange() {
        // The callback hands the token and room that the server gives back to connectToRoom.
        vm.startCall { token, room -> vm.connectToRoom(token, room) }
        assertEquals("applicant", content.participant?.identity)
        vm.onChatMessage(message("""{"type":"moderatorName","payload":{"name":"Ann"}}"""))
        assertEquals("Ann", content.participant?.moderatorName)
        vm.onChatMessage(message("""{"type":"stepChange","payload":{"step":"document"}}"""))
        // A step change must not clear the moderator name set before it.
        assertEquals("document", content.step)
        assertEquals("Ann", content.participant?.moderatorName)
    }

    @Test
    fun photoUploadErrorRetryAndStatusTimeout() {
        vm.connectToRoom("token", "room")
        failUploads = 2
        // The first upload fails and its message lands in the error, and the first retry fails
        // too; the second retry clears the error and stores image-1.
        vm.onPhotoMade(byteArrayOf(1))
        assertEquals("upload failed", content.error?.message)
        assertNull(content.imageId)
        vm.retryUpload()
        assertEquals("upload failed", content.error?.message)
        vm.retryUpload()
        assertNull(content.error)
        assertEquals("image-1", content.imageId)
        // Exactly one message goes to the server, after the successful upload.
        assertEquals(1, server.sent.size)
        // No review of the picture in time: it is to be taken again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SNSVideoIdentViewModel.STATUS_TIMEOUT_MS))
        assertNull(content.imageId)
    }

    @Test
    fun aPickedFileIsShownWithItsBitmapAndUploaded() {
        val file = File(context.cacheDir, "doc.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file is decoded to a bitmap and uploaded, which gives image-1.
        vm.onFileSelected(Uri.fromFile(file))
        assertNotNull(content.bitmap)
        assertEquals("image-1", content.imageId)
    }
}
