/*
 * Builds the selfie layout in code: a preview, with the chosen picture, an error text and a
 * gallery icon stacked over it. Each view-model state redraws the picture and the error. The view
 * references live only between onCreateView and onDestroyView.
 */
package com.ixrevan.sns.camera

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cameradevice.CameraPreview
import com.ixrevan.sns.internal.camera.CameraState
import com.ixrevan.sns.internal.camera.photo.presentation.selfie.SelfieViewModel
import com.ixrevan.sns.internal.camera.photo.presentation.selfie.SelfieViewModelFactory
import com.ixrevan.sns.internal.core.CoreComponent

/**
 * The selfie: the camera's preview with the gallery button; a picked picture is shown over it.
 * The arguments (EXTRA_DOCUMENT_TYPE, EXTRA_GALLERY_AVAILABLE) reach the view model.
 */
internal class SNSSelfiePhotoFragment : BaseCameraPhotoFragment<SelfieViewModel>() {

    /**
     * Created on first access; because it calls requireContext, that access must come after the
     * fragment is attached.
     */
    override val viewModel: SelfieViewModel by lazy {
        ViewModelProvider(this, SelfieViewModelFactory(this, CoreComponent(requireContext().applicationContext), arguments))
            .get(SelfieViewModel::class.java)
    }

    private var gallery: ImageView? = null
    private var picture: ImageView? = null
    private var error: TextView? = null

    override fun getContentView(): View? = gallery

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 48 dp in pixels: at density 2.0 this is 96, which gives the gallery icon a 48 px margin
        // from the left and bottom.
        val size = (48 * resources.displayMetrics.density).toInt()
        gallery = ImageView(context)
        picture = ImageView(context)
        error = TextView(context)
        return FrameLayout(context).apply {
            // Children are drawn in the order they are added, so the gallery icon sits on top and
            // the preview at the back.
            addView(CameraPreview(context))
            addView(picture)
            addView(error, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            addView(gallery, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.START).apply { setMargins(size / 2, 0, 0, size / 2) })
        }
    }

    override fun handleState(state: CameraState.ViewState) {
        super.handleState(state)
        picture?.setImageBitmap(state.picture)
        error?.text = state.error
    }

    override fun onDestroyView() {
        // handleState uses safe calls, so a state that arrives after this finds null views and
        // does nothing.
        gallery = null
        picture = null
        error = null
        super.onDestroyView()
    }
}
