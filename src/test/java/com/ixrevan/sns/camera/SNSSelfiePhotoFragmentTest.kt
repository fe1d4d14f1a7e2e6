/*
 * Tests the selfie photo fragment that IdentityCheckActivity hosts on its camera screen, together
 * with the view-model factories it depends on. The open helper starts the activity with
 * caller-supplied extras and returns the fragment found in the sns_container slot. One test drives
 * the gallery button through a full pick: it checks the started content-request intent, then feeds
 * back a result and inspects the preview bitmap. The other test checks that intent extras and
 * argument bundles reach the view models.
 */
package com.ixrevan.sns.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.IdentityCheckActivity
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.camera.video.presentation.SNSVideoSelfieViewModel
import com.ixrevan.sns.internal.camera.video.presentation.SNSVideoSelfieViewModelFactory
import com.ixrevan.sns.internal.core.CoreComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SNSSelfiePhotoFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The caller's extras are applied after the screen extra, so a test could override the screen
     * as well as add extras.
     */
    private fun open(extras: Intent.() -> Unit): Pair<Activity, SNSSelfiePhotoFragment> {
        val intent = Intent(context, IdentityCheckActivity::class.java)
            .putExtra(IdentityCheckActivity.EXTRA_SCREEN, IdentityCheckActivity.SCREEN_CAMERA).apply(extras)
        val activity = Robolectric.buildActivity(IdentityCheckActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.sns_container) as SNSSelfiePhotoFragment
    }

    @Test
    fun theGalleryButtonPicksAFileForTheViewModel() {
        val (activity, fragment) = open {}
        // getContentView() returns the gallery button in these tests; the `!!` fails fast if the
        // fragment has no such view.
        val gallery = fragment.getContentView()!!
        // The preview is taken as the second child of the fragment's root FrameLayout, so this
        // depends on that child order.
        val picture = (fragment.requireView() as FrameLayout).getChildAt(1) as ImageView
        assertEquals(View.VISIBLE, gallery.visibility)

        fun pick(uri: Uri?) {
            gallery.performClick()
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, request.action)
            assertEquals("image/*", request.type)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A file with plain text cannot be decoded as an image, so the preview keeps a null
        // bitmap.
        pick(Uri.fromFile(File(context.cacheDir, "not-a-picture").apply { writeText("text") }))
        assertNull((picture.drawable as BitmapDrawable).bitmap)
        // A result with no data Uri also leaves the preview without a bitmap.
        pick(null)
        assertNull((picture.drawable as BitmapDrawable).bitmap)
        val png = File(context.cacheDir, "selfie.png")
        // A real 4×4 PNG in the cache directory is the one input that should decode into the
        // preview.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(Uri.fromFile(png))
        assertNotNull((picture.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun theViewModelFactoriesReadTheirExtras() {
        // With the gallery extra set to false the button is GONE and the view model reports the
        // gallery unavailable; the document type extra comes through as-is.
        val (_, fragment) = open { putExtra("EXTRA_GALLERY_AVAILABLE", false).putExtra("EXTRA_DOCUMENT_TYPE", "IDENTITY") }
        assertEquals(View.GONE, fragment.getContentView()!!.visibility)
        assertFalse(fragment.viewModel.isGalleryAvailable)
        assertEquals("IDENTITY", fragment.viewModel.documentType.value)

        // These bundle keys are read by the video selfie factory into idDocSetType and type.
        val args = Bundle().apply { putString("EXTRA_ID_DOC_SET_TYPE", "IDENTITY"); putString("EXTRA_TYPE", "VIDEO") }
        val video = ViewModelProvider(fragment, SNSVideoSelfieViewModelFactory(fragment, CoreComponent(context), args))
            .get(SNSVideoSelfieViewModel::class.java)
        assertEquals(listOf("IDENTITY", "VIDEO"), listOf(video.idDocSetType, video.type))
        // ViewModelProvider caches view models per key, and the earlier get already used the
        // default key for this class, so the "none" key forces a second instance built from the
        // null bundle.
        val none = ViewModelProvider(fragment, SNSVideoSelfieViewModelFactory(fragment, CoreComponent(context), null))
            .get("none", SNSVideoSelfieViewModel::class.java)
        assertEquals(listOf(null, null), listOf(none.idDocSetType, none.type))
    }
}
