package com.ixrevan.sns.internal.camera

import android.graphics.Bitmap

/**
 * What a camera screen shows.
 */
class CameraState {
    /** Whether the gallery may be used, the picture taken or picked, and the error to show. */
    data class ViewState(
        val isGalleryAllowed: Boolean = true,
        val picture: Bitmap? = null,
        val error: CharSequence? = null,
    )
}
