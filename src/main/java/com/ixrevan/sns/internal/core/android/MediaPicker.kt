package com.ixrevan.sns.internal.core.android

import android.net.Uri

/**
 * Lets the user pick files from the device; hands the picked ones on to onPicked. A picker closed
 * without a choice gives nothing.
 */
class MediaPicker(private val onPicked: (List<Uri>) -> Unit) {

    companion object {
        @JvmStatic
        fun onFilePicked(picker: MediaPicker, uri: Uri?) {
            if (uri != null) picker.onPicked(listOf(uri))
        }

        @JvmStatic
        fun onFilesPicked(picker: MediaPicker, uris: List<Uri>?) {
            if (!uris.isNullOrEmpty()) picker.onPicked(uris)
        }
    }
}
