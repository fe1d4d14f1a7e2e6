/*
 * Tests the file picker's result handlers by delivering results through activity.dispatchResult
 * with each request key and awaiting the deferreds the picker exposes. Each delivery completes the
 * current deferred and puts a fresh one in its place, so a caller must take the deferred before
 * the result arrives.
 */
package filepicker

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import callbacks.ActivityResult
import com.vbet.easy.flutter.app_mobile_flutter.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilePickerCallbackTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val picker = activity.filePicker
    private val a = Uri.parse("content://docs/a")
    private val b = Uri.parse("content://docs/b")

    /**
     * Takes the deferred first, since delivery replaces it, then maps each PickedFile in the
     * result to its uri.
     */
    private fun pickedUris(deliver: () -> Unit): List<Uri> {
        val awaited = picker.fileResult
        deliver()
        assertNotSame(awaited, picker.fileResult)
        return runBlocking { awaited.await() as List<*> }.map { (it as pickeditems.PickedFile).uri }
    }

    @Test
    fun permissionResultsShowTheRationaleOnlyForARefusedOne() {
        // CAMERA is refused with a rationale to show and READ_MEDIA_IMAGES is granted, which gives
        // (false, true) and (true, false); the statuses follow the map's insertion order.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        shadowOf(activity).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val awaited = picker.permissionResult
        activity.dispatchResult(picker.permissionsRequest,
            linkedMapOf(Manifest.permission.CAMERA to false, Manifest.permission.READ_MEDIA_IMAGES to true))
        assertEquals(listOf(PermissionStatus(Manifest.permission.CAMERA, false, true),
            PermissionStatus(Manifest.permission.READ_MEDIA_IMAGES, true, false)),
            runBlocking { awaited.await() })
        assertNotSame(awaited, picker.permissionResult)
    }

    @Test
    fun documentsComeFromTheDataOrTheClipData() {
        assertEquals(listOf(a), pickedUris {
            activity.dispatchResult(picker.documentsRequest, ActivityResult(Activity.RESULT_OK, Intent().setData(a)))
        })
        // Two clip items give both uris in clip order, where a plain data uri gave one.
        val clip = ClipData.newRawUri(null, a).apply { addItem(ClipData.Item(b)) }
        assertEquals(listOf(a, b), pickedUris {
            activity.dispatchResult(picker.documentsRequest, ActivityResult(Activity.RESULT_OK, Intent().also { it.clipData = clip }))
        })

        // A result with neither data nor clip data turns the activity's result into
        // RESULT_CANCELED, although it was set to OK, and leaves the deferred pending.
        val awaited = picker.fileResult
        activity.setResult(Activity.RESULT_OK)
        activity.dispatchResult(picker.documentsRequest, ActivityResult(Activity.RESULT_OK, Intent()))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(awaited.isCompleted)
    }

    @Test
    fun cameraResultGivesThePendingPhoto() {
        // The camera result carries only a success flag, so the uri comes from the pendingUri set
        // beforehand.
        picker.pendingUri = a
        assertEquals(listOf(a), pickedUris { activity.dispatchResult(picker.cameraRequest, true) })
    }
}
