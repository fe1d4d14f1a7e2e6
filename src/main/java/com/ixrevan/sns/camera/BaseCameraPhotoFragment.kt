/*
 * Runs the gallery button of a camera fragment: it shows or hides the button, tints its icon and,
 * on a click, checks the storage permission before launching a content picker whose chosen URI
 * goes to the view model. The picker observer is built in onCreate and tied to the fragment
 * lifecycle. Its last request id is written to the saved state and given back to the new observer
 * when the fragment is recreated. A denied permission shows a dialog built from the view model's
 * permissionDialog state, and that dialog is dismissed in onDestroy.
 */
package com.ixrevan.sns.camera

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.camera.CameraState
import com.ixrevan.sns.internal.camera.CameraViewModel
import com.ixrevan.sns.internal.core.android.ContentPickerObserver
import com.ixrevan.sns.internal.core.common.SdkSettings
import com.ixrevan.sns.internal.core.common.createPickerContract
import com.ixrevan.sns.internal.core.common.hasPermission
import com.ixrevan.sns.internal.core.common.observe
import com.ixrevan.sns.internal.core.common.onClick
import com.ixrevan.sns.internal.core.common.openAppDetails
import com.ixrevan.sns.internal.log.Logger
import com.ixrevan.sns.internal.log.getLogTag
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import android.app.AlertDialog

/**
 * Subclasses supply the gallery button through getContentView; a null view leaves the gallery
 * feature without a button.
 */
internal abstract class BaseCameraPhotoFragment<VM : CameraViewModel> : CameraFragment<VM>() {

    /**
     * Stays null until onCreate, so requestGalleryPick does nothing before then.
     */
    private var galleryPicker: ContentPickerObserver? = null

    /**
     * Stays null until permissionDialog first emits, so a denial before that shows nothing.
     */
    private var dialog: AlertDialog? = null

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun handleState(state: CameraState.ViewState) {
        // The button is shown only when both the current state and the view model allow the
        // gallery.
        getContentView()?.visibility =
            if (state.isGalleryAllowed && viewModel.isGalleryAvailable) View.VISIBLE else View.GONE
    }

    private fun handlePermissionResults(permissions: Map<String, Boolean>) {
        // A permission missing from the result map gives null, and nothing happens; only an
        // explicit denial shows the dialog.
        when (permissions[Manifest.permission.READ_EXTERNAL_STORAGE]) {
            true -> requestGalleryPick()
            false -> dialog?.show()
            null -> Unit
        }
    }

    // Reading from the gallery needs the storage permission only up to Android 9.
    @SuppressLint("ObsoleteSdkInt")
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
            requireContext().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            requestGalleryPick()
        } else {
            permissionLauncher?.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    fun requestGalleryPick() {
        // The view model is told when the picker could not be launched.
        galleryPicker?.takeIf { !it.launch(System.currentTimeMillis().toString()) }?.also {
            viewModel.onGalleryLaunchFailed()
        }
    }

    private fun loadSelectedUri(uri: Uri?) {
        // A cancelled pick gives a null URI and is ignored.
        uri ?: return
        try {
            viewModel.onPickedFromGallery(requireContext().applicationContext, getGalleryType(), uri)
        } catch (e: Exception) {
            // Exceptions from the view model are logged and not rethrown; a null message is logged
            // as an empty string.
            Logger.e(getLogTag(), e.message ?: "", e)
        }
    }

    fun getGalleryType(): String = resources.getString(R.string.sns_gallery_type)

    abstract fun getContentView(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val galleryPicker = ContentPickerObserver(
            registry = requireActivity().activityResultRegistry,
            contract = createPickerContract(getGalleryType()),
            callback = { _, uri -> loadSelectedUri(uri) }
        )
        // The saved request id is restored before the observer joins the lifecycle.
        savedInstanceState?.also { bundle ->
            bundle.getString(KEY_LAST_PICKER_REQUEST_ID)?.also(galleryPicker::restoreRequestId)
        }
        lifecycle.addObserver(galleryPicker)
        this.galleryPicker = galleryPicker
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The id is stored only when the picker has one.
        galleryPicker?.lastRequestId?.let { outState.putString(KEY_LAST_PICKER_REQUEST_ID, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getContentView()?.also {
            it.visibility = if (viewModel.isGalleryAvailable) View.VISIBLE else View.GONE
            val drawable = SdkSettings.iconHandler.onResolveIcon(
                requireContext(),
                SNSIconHandler.SNSCommonIcons.GALLERY.imageName
            )
            val theme = ThemeHelper.getCustomTheme()
            // The theme colour for CAMERA_CONTENT follows the view's dark or light mode; without a
            // custom theme or colour, the sns_camera_content resource is used. SRC_IN repaints the
            // icon in that colour and keeps its alpha.
            val color = if (theme != null) {
                ThemeHelper.getColor(theme, SNSColorElement.CAMERA_CONTENT, ThemeHelper.isDark(it))
            } else {
                null
            }
            if (color != null) {
                drawable?.setColorFilter(PorterDuffColorFilter(color.toInt(), PorterDuff.Mode.SRC_IN))
            } else {
                drawable?.setColorFilter(
                    PorterDuffColorFilter(ContextCompat.getColor(it.context, R.color.sns_camera_content), PorterDuff.Mode.SRC_IN)
                )
            }
            (it as? ImageView)?.setImageDrawable(drawable)
            it.onClick { requestStoragePermission() }
        }

        // Each emission builds a new dialog and replaces the old reference; the neutral button
        // opens the app's system details screen.
        viewModel.permissionDialog.observe(viewLifecycleOwner) { state ->
            dialog = SNSAlertDialogBuilder(requireContext())
                .setMessage(state.message)
                .setPositiveButton(state.positiveButton, null)
                .setNeutralButton(state.neutralButton) { _, _ -> requireActivity().openAppDetails() }
                .create()
        }

        // Results are read through handlePermissionResults, which looks only at the storage
        // permission.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { handlePermissionResults(it) }
    }

    companion object {
        private const val KEY_LAST_PICKER_REQUEST_ID = "last_picker_request_id"
    }
}
