/*
 * Serves as the base for camera screens. Once the view exists, it observes the view model's state
 * with the view's lifecycle, so updates stop when the view is destroyed. Each state goes to
 * handleState, which does nothing unless a subclass overrides it.
 */
package com.ixrevan.sns.camera

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.camera.CameraState
import com.ixrevan.sns.internal.camera.CameraViewModel
import com.ixrevan.sns.internal.core.common.observe

/**
 * A screen over the camera: shows the view model's state as it changes.
 */
internal abstract class CameraFragment<VM : CameraViewModel> : Fragment() {

    abstract val viewModel: VM

    open fun handleState(state: CameraState.ViewState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }
}
