package com.ixrevan.sns.internal.camera

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * A camera screen's view model: its state, and the picture picked from the gallery instead.
 */
abstract class CameraViewModel : ViewModel() {

    /** The texts of the alert shown when the storage permission is denied. */
    data class PermissionDialog(val message: CharSequence?, val positiveButton: CharSequence?, val neutralButton: CharSequence?)

    protected val viewState = MutableStateFlow(CameraState.ViewState())
    val state: StateFlow<CameraState.ViewState> get() = viewState

    abstract val isGalleryAvailable: Boolean

    protected abstract fun text(key: String): CharSequence?

    val permissionDialog: Flow<PermissionDialog>
        get() = flowOf(
            PermissionDialog(
                text("sns_alert_lackOfPhotoLibraryPermissions"),
                text("sns_alert_action_ok"),
                text("sns_alert_action_settings"),
            )
        )

    open fun onGalleryLaunchFailed() {
        viewState.value = viewState.value.copy(error = text("sns_alert_galleryUnavailable"))
    }

    /** The picked file of the given MIME type as the screen's picture; an unreadable file throws. */
    open fun onPickedFromGallery(context: Context, type: String, uri: Uri) {
        val picture = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not a picture: $uri")
        viewState.value = viewState.value.copy(picture = picture, error = null)
    }
}
