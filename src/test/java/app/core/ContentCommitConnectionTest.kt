/*
 * Tests an InputConnection wrapper that turns an input method's commitContent call into content
 * delivered to a view's OnReceiveContentListener. The wrapper surrounds a BaseInputConnection on a
 * single View. The shared InputContentInfo carries a content URI, an image/png description and a
 * link URI.
 */
package app.core

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentCommitConnectionTest {
    private val view = View(RuntimeEnvironment.getApplication())
    private val connection = ContentCommitConnection(BaseInputConnection(view, false), ViewHolder(view))
    private val info = InputContentInfo(Uri.parse("content://images/1"), ClipDescription("image", arrayOf("image/png")),
        Uri.parse("https://example.org/1"))

    @Test
    fun committedContentGoesToTheViewsReceiverWithTheContentInfo() {
        val received = mutableListOf<ContentInfoCompat>()
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received.add(payload); null }
        val opts = Bundle().apply { putString("k", "v") }

        // The call returns true because the view's receiver took the content.
        assertTrue(connection.commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, opts))
        val payload = received.single()
        assertEquals(Uri.parse("content://images/1"), payload.clip.getItemAt(0).uri)
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.source)
        assertEquals(Uri.parse("https://example.org/1"), payload.linkUri)
        // The caller's extras are carried into the payload along with the InputContentInfo key,
        // while opts itself still holds only "k".
        assertEquals("v", payload.extras!!.getString("k"))
        assertTrue(payload.extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertEquals(setOf("k"), opts.keySet())
    }

    @Test
    fun contentNoReceiverTakesGoesToTheWrappedConnection() {
        // With no receiver set, the call falls through to BaseInputConnection, which returns false
        // here.
        assertFalse(connection.commitContent(info, 0, null))
    }
}
