package zendesk.messaging.android.internal.conversationscreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.ConversationService
import app.conversation.Success
import app.imagecell.ImageCellView
import app.model.AttachmentData
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import android.widget.ImageView
import androidx.core.content.FileProvider
import channel.ChannelConfig
import chat.ChatEvent
import conversation.ConversationIntentFactory
import conversation.R
import drawables.PlaceholderDrawable
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import model.DeliveryStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.ConversationServer
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/** Attachments on the conversation screen: the camera's photo and a picked file sent, and the images shown, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentScreenTest {
    private val server = ConversationServer().start()
    private val key = server.channelKey(server.openChannel())
    private val context = RuntimeEnvironment.getApplication()
    private val components = AppComponents(ContextModule(Client(context), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule())
    private val service = components.conversationService.get() as ConversationService
    private lateinit var id: String

    /** A picture as the camera writes it: one pixel, as a PNG. */
    private val picture = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")

    @After
    fun stop() {
        ConversationScopeProvider.scope = null
        server.close()
    }

    private fun <T : Activity> T.await(done: T.() -> Boolean) = apply {
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private val ConversationActivity.rows get() = findViewById<MessageLogView>(R.id.zuia_message_log)!!.adapter.items.filterIsInstance<ChatEvent>()

    private fun ConversationActivity.settled(count: Int) = rows.size == count && rows.none { it.deliveryStatus == DeliveryStatus.PENDING }

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    private val ConversationActivity.cells get() = findViewById<View>(R.id.zuia_message_log)!!.views().filterIsInstance<ImageCellView>()

    private fun stored() = runBlocking { ((service.fetchConversation(id) as Success<*>).value as Conversation).messages }

    /** The screen on a new conversation of a new user, after [setup]; the camera and media permissions are granted. */
    private fun start(setup: () -> Unit = {}): ConversationActivity {
        id = runBlocking {
            service.createUser(null)
            ((service.createConversation(null) as Success<*>).value as Conversation).id
        }
        setup()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        ConversationScopeProvider.scope = MessagingScope(MessagingComponent(components, ConversationsSource("Support", "", "", true, true)))
        val intent = ConversationIntentFactory(context, ChannelConfig(key), id).intent
        return Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get().await { d0.uiState.value.conversation != null }
    }

    /** Taps the camera control and answers as the camera: the picture written to its output, or cancelled. */
    private fun ConversationActivity.takePhoto(taken: Boolean = true) {
        findViewById<View>(R.id.zuia_attach_camera)!!.performClick()
        val camera = shadowOf(this).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        if (taken) contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use { it.write(picture) }
        shadowOf(this).receiveResult(camera.intent, if (taken) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    @Test
    fun aPhotoFromTheCameraAndAPickedFileAreSentIntoTheConversation() {
        val activity = start()
        activity.takePhoto(taken = false)
        activity.findViewById<View>(R.id.zuia_attach_gallery)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "*/*", picker.intent.action to picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        activity.takePhoto()
        activity.await { settled(1) }

        activity.findViewById<View>(R.id.zuia_attach_gallery)!!.performClick()
        val notes = File(activity.cacheDir, "conversation/notes.txt").apply { parentFile!!.mkdirs(); writeText("order 42") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "${activity.packageName}.flutter.share_provider", notes)))
        activity.await { settled(2) && cells.single().imageView.drawable != null }

        val (photo, file) = stored().map { it.content }
        assertEquals("image/jpeg", (photo as MessageContent.Image).e)
        assertEquals(8L, (file as MessageContent.File).f)
        assertEquals(listOf(photo, file), activity.rows.map { it.message.content })
        assertEquals(listOf(2, 2), activity.rows.map { it.direction })
        // The photo's row shows the picture as the stand-in serves it.
        assertEquals(photo.c, activity.cells.single().current.state.uri.toString())
        assertTrue(activity.cells.single().imageView.drawable != null)
        // The file's row shows the name that it was sent with.
        assertEquals("notes.txt", activity.findViewById<View>(R.id.zuia_message_log)!!.views().filterIsInstance<files.MessageView>().single().nameView.text.toString())
    }

    @Test
    fun anUploadThatFailsStaysInTheLogAsTheUsersFailedUpload() {
        val activity = start()
        server.close()
        activity.findViewById<View>(R.id.zuia_attach_gallery)!!.performClick()
        val notes = File(activity.filesDir, "notes.txt").apply { writeText("order 42") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notes)))
        activity.await { settled(1) }
        val row = activity.rows.single()
        assertEquals(listOf("notes.txt", 2, DeliveryStatus.FAILED), listOf((row.message.content as MessageContent.FileUpload).c, row.direction, row.deliveryStatus))
    }

    @Test
    fun aFailedUploadTappedIsUploadedAgain() {
        val activity = start()
        val photo = File(activity.cacheDir, "photo.jpg").apply { writeBytes(picture) }
        val failed = Message("local", status = DeliveryStatus.FAILED, b = Author(service.user.a), f = 1.0,
            g = MessageContent.FileUpload(Uri.fromFile(photo).toString(), photo.name, photo.length(), "image/jpeg"))
        activity.d0.uiState.value = activity.d0.buildUiState(activity.d0.uiState.value.conversation!!.copy(l = listOf(failed)), null, false)
        activity.await { cells.isNotEmpty() }.cells.single().imageView.performClick()
        activity.await { settled(1) && rows.single().message.content is MessageContent.Image }
        assertEquals(listOf(activity.rows.single().message), stored())
    }

    @Test
    fun theConversationsImagesLoadFromTheServerInTheRowsAndTheViewer() {
        val activity = start {
            for ((name, bytes) in listOf("photo.png" to picture, "broken.png" to "not a picture".toByteArray())) {
                val file = File(context.cacheDir, name).apply { writeBytes(bytes) }
                runBlocking { service.uploadFile(AttachmentData(id, file.path, "image/png")) }
            }
        }
        val (loaded, broken) = activity.await { cells.size == 2 && cells.none { it.progressBar.visibility == View.VISIBLE } }.cells
        assertTrue(loaded.imageView.drawable != null && loaded.imageView.background == null)
        assertTrue(broken.imageView.drawable == null && broken.imageView.background is PlaceholderDrawable)
        // The failed image's placeholder has a height of its own, so its row shows.
        assertTrue(broken.imageView.height > 0)
        loaded.imageView.performClick()
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(viewer.intent.getStringExtra(ImageViewerActivity.IMAGE_URI)!!.startsWith("${server.baseUrl}uploads/"))
        val image = viewer.await { findViewById<ImageView>(R.id.zuia_image_viewer_image)!!.drawable != null }.findViewById<ImageView>(R.id.zuia_image_viewer_image)!!
        assertTrue(image.drawable != null)
    }
}
