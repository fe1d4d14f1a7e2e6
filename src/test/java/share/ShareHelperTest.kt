/*
 * Drives the share helper of a Robolectric-built MainActivity and reads what it starts. When an
 * activity is present, the helper starts a chooser for a result, and the share intent is read from
 * that chooser's EXTRA_INTENT. Text shares use request code 22643. File shares copy each file into
 * cacheDir/share_plus and send content URIs of the app's share provider: ACTION_SEND for one file,
 * and ACTION_SEND_MULTIPLE with a combined MIME type for several. Sources inside that cache
 * folder, and missing sources, are refused with exceptions.
 */
package share

import android.content.Intent
import android.net.Uri
import com.vbet.easy.flutter.app_mobile_flutter.MainActivity
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shareresult.ShareSuccessManager

/**
 * Robolectric runs the Android framework on the JVM, giving each test its own activity and data
 * folders.
 */
@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * Takes the next activity started for a result and returns the wrapped share intent and the
     * request code; a test must trigger a share first, or this call fails.
     */
    private fun shared(): Pair<Intent, Int> {
        val started = shadowOf(activity).nextStartedActivityForResult
        return Pair(started.intent.getParcelableExtra(Intent.EXTRA_INTENT)!!, started.requestCode)
    }

    /**
     * Writes the file's own name as its content, so a copy can be checked by reading it back.
     */
    private fun file(name: String) = File(activity.filesDir, name).apply { writeText(name) }

    @Test
    fun textGoesToTheChooserForAResult() {
        activity.shareHelper.shareText("hello", "subject")
        val (intent, requestCode) = shared()
        assertEquals(22643, requestCode)
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "hello", "subject"),
            listOf(intent.action, intent.type, intent.getStringExtra(Intent.EXTRA_TEXT),
                intent.getStringExtra(Intent.EXTRA_SUBJECT)))
    }

    // FileProvider keeps each authority's roots for the whole test class, and every test has its
    // own data folder: the file cases share one test.
    @Test
    fun filesAreCopiedToTheShareCacheWithTheirMimeTypeAndNeverTakenFromIt() {
        activity.shareHelper.shareFiles(null, null, listOf(file("a.png").path), null)
        val (one, _) = shared()
        assertEquals(listOf(Intent.ACTION_SEND, "*/*"), listOf(one.action, one.type))
        val uri = one.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI places the share_plus folder and the file name under the provider's authority.
        assertEquals("content://com.ixrevan.sns.flutter.share_provider/share_plus/a.png", uri.toString())
        val copy = File(activity.cacheDir, "share_plus/a.png")
        assertEquals("a.png", copy.readText())

        val paths = listOf(file("a.png").path, file("b.jpg").path)
        activity.shareHelper.shareFiles(null, null, paths, listOf("image/png", "image/jpeg"))
        val (many, _) = shared()
        assertEquals(listOf(Intent.ACTION_SEND_MULTIPLE, "image/*"), listOf(many.action, many.type))
        activity.shareHelper.shareFiles(null, null, paths, listOf("image/png", "text/plain"))
        assertEquals("*/*", shared().first.type)

        // The copy made above lies inside the share cache folder, so sharing it is refused with
        // that folder's canonical path in the message.
        val refused = assertThrows(IOException::class.java) {
            activity.shareHelper.shareFiles(null, null, listOf(copy.path), null)
        }
        assertEquals("Shared file can not be located in '${copy.parentFile!!.canonicalPath}'", refused.message)
        // NoSuchFileException here is Kotlin's kotlin.io class, thrown for a source file that does
        // not exist.
        assertThrows(NoSuchFileException::class.java) {
            activity.shareHelper.shareFiles(null, null, listOf(File(activity.filesDir, "none").path), null)
        }
    }

    @Test
    fun withoutAnActivityTheShareStartsAsANewTaskWithNoResult() {
        val manager = ShareSuccessManager()
        // Built on the application context, the helper has no activity, so it cannot start a
        // chooser for a result.
        ShareHelper(activity.applicationContext, manager).shareText("hello", null)
        val started = shadowOf(activity.application).nextStartedActivity
        // Only the NEW_TASK bit is compared, since other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(ShareSuccessManager.RESULT_UNAVAILABLE, manager.result)
    }
}
