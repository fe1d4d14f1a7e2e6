/*
 * Carries nullable display settings for an image viewer as an immutable value.
 */
package app.imageviewer

import android.net.Uri

data class ImageViewerState(
    val uri: String?,
    val title: String?,
    val description: String?,
    val logo: Uri?,
    val toolbarColor: Int?,
    val statusBarColor: Int?
)
