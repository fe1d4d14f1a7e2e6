/*
 * A chosen file's uri and its MIME type, null when unknown.
 */
package pickeditems

import android.net.Uri

data class PickedFile(val uri: Uri, val mimeType: String?)
