/*
 * Builds the liveness screen in code from a camera preview, a title, a text and one button, whose
 * click reaches the static onActionClick in the companion. A main-thread scope, made anew for each
 * view, collects the view model's UI state and changes the screen only on Result states, closing
 * the activity once the view model reports finished. The button scans when the camera permission
 * is granted. Otherwise it asks the view model to prepare and shows the alert from the Prepare
 * state.
 */
package com.ixrevan.sns.prooface.presentation

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.lambdas.ClickDispatcher
import cameradevice.CameraPreview
import com.ixrevan.sns.internal.core.CoreComponent
import com.ixrevan.sns.internal.core.android.DialogHelper
import com.ixrevan.sns.internal.core.common.hasPermission
import com.ixrevan.sns.internal.prooface.presentation.SNSLiveness3dFaceViewModel
import com.ixrevan.sns.prooface.network.Liveness3dFaceRepository
import faceliveness.FaceLivenessEngine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The liveness check of the applicant's face: the camera's preview and the scan, then the texts of
 * the result that the server gives it, with a retry. Without the camera permission, the prepare
 * alert, which leads to the settings.
 */
class SNSLiveness3dFaceFragment : Fragment() {

    /**
     * Built on first read. ViewModelProvider keeps the instance in this fragment's store, so the
     * factory runs only when the store has none. One repository object serves as both sources.
     * requireContext means the first read has to happen while the fragment is attached.
     */
    internal val viewModel: SNSLiveness3dFaceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                val repository = Liveness3dFaceRepository(FaceLivenessEngine())
                SNSLiveness3dFaceViewModel(repository, repository, CoreComponent(requireContext().applicationContext).localizationController)
            }
        })[SNSLiveness3dFaceViewModel::class.java]
    }

    /**
     * The scope is replaced in onViewCreated and cancelled in onDestroyView. A click launching
     * into a cancelled scope runs nothing, so scans and alerts stop with the view.
     */
    private var scope = MainScope()
    private lateinit var title: TextView
    private lateinit var text: TextView
    private lateinit var action: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        title = TextView(context)
        text = TextView(context)
        action = Button(context).apply {
            text = "Scan"
            // The fragment is passed along so that the static handler can reach its view model and
            // scope.
            setOnClickListener(ClickDispatcher(LIVENESS_CLICK, this@SNSLiveness3dFaceFragment))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Dp are turned into pixels by density. At density 2.0, 16 dp gives 32 px of padding
            // and the 240 dp preview is 480 px tall.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(CameraPreview(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (240 * resources.displayMetrics.density).toInt()))
            addView(title)
            addView(text)
            addView(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scope = MainScope()
        scope.launch {
            // Every state is collected, but only Result changes the texts. Other states leave the
            // last texts on screen, and after a result the button shows the retry text.
            viewModel.uiStateFlow().collect { state ->
                if (state !is SNSLiveness3dFaceViewModel.LivenessUiState.Result) return@collect
                title.text = state.resultTitle
                text.text = state.resultText
                action.text = state.retryText
                // The result is written to the views before the activity is finished.
                if (viewModel.finished) requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    companion object {
        // app.lambdas.ClickDispatcher's kind for this screen's button.
        private const val LIVENESS_CLICK = 17

        /** The scan (or retry) button: with the camera permission, a scan; without, the prepare alert. */
        @JvmStatic
        fun onActionClick(fragment: SNSLiveness3dFaceFragment, view: View) {
            val viewModel = fragment.viewModel
            fragment.scope.launch {
                // With the permission, the scan runs and the coroutine ends. Without it, prepare
                // runs and the state value is read right after it returns. If that value is not
                // Prepare or has no alert, nothing is shown.
                if (fragment.requireContext().hasPermission(Manifest.permission.CAMERA)) return@launch viewModel.scan()
                viewModel.prepare()
                val alert = (viewModel.uiStateFlow().value as? SNSLiveness3dFaceViewModel.LivenessUiState.Prepare)?.state?.alert ?: return@launch
                // Its positive button (no callback of its own) opens the app's settings.
                DialogHelper.instance.showAlertDialog(fragment.requireActivity(), alert.permissionDenied, alert.ok, alert.cancel, null, null).show()
            }
        }
    }
}
