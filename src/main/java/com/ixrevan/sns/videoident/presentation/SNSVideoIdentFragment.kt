/*
 * Builds the video-ident screen in code and redraws it from the view model's state. Each render
 * first hides the language list, the photo, the action button and the camera controls, then shows
 * only what the current state needs. The view model comes from ViewModelLazy and this package's
 * producers, which all resolve this fragment as the owner. Starting a call hands a token and a
 * room name to connectWhenStarted. It keeps the connection in startServiceAndConnectToRoom and
 * runs it now if the fragment is started, otherwise on the next onStart. Pictures come from the
 * camera preview or from the picker made in onCreate, and both go to the view model.
 */
package com.ixrevan.sns.videoident.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cameradevice.CameraPreview
import com.ixrevan.sns.R
import com.ixrevan.sns.camera.photo.presentation.ClickDispatcher
import com.ixrevan.sns.core.presentation.base.adapter.decorator.BottomSpacingDecoration
import com.ixrevan.sns.internal.core.android.ContentPickerObserver
import com.ixrevan.sns.internal.core.common.createPickerContract
import com.ixrevan.sns.internal.videoident.presentation.LanguageSelection
import com.ixrevan.sns.internal.videoident.presentation.SNSVideoIdentViewModel
import com.ixrevan.sns.internal.videoident.presentation.SNSViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The video-ident call: the choice of language, then the call with the moderator, whose chat
 * asks for the pictures of the applicant's documents: taken with the camera or picked from the
 * gallery.
 */
class SNSVideoIdentFragment : Fragment() {

    // What by viewModels() makes: the owner is this fragment, the factory its default one.
    private val owner = lazy(LazyThreadSafetyMode.NONE) { ViewModelsOwnerProducer(ViewModelsFragmentProducer(this)).invoke() }
    /**
     * The store, factory and extras producers all read the same lazy owner, so this fragment's
     * store, its default factory and its default extras are used. A null extras producer means the
     * owner's defaults are always taken.
     */
    internal val viewModel: SNSVideoIdentViewModel by ViewModelLazy(
        SNSVideoIdentViewModel::class,
        ViewModelsStoreProducer(owner),
        ViewModelsFactoryProducer(this, owner),
        ViewModelsExtrasProducer(null, owner),
    )

    /** The connection to the room, waiting for the fragment to start. */
    internal var startServiceAndConnectToRoom: (() -> Unit)? = null

    /**
     * The scope is replaced in onViewCreated and cancelled in onDestroyView, together with
     * clearing the chat listener. Neither the collectors nor the listener outlive the view.
     */
    private var scope = MainScope()
    private lateinit var status: TextView
    private lateinit var languages: RecyclerView
    private lateinit var photo: ImageView
    private lateinit var action: Button
    private lateinit var camera: CameraPreview
    private lateinit var takePhoto: Button
    private lateinit var pickFile: Button
    /**
     * Set in onCreate. While it is null, the pick button's click does nothing.
     */
    private var picker: ContentPickerObserver? = null
    /**
     * Only the language's code goes to the view model.
     */
    private val adapter = LanguageItemAdapter { viewModel.onLanguageSelected(it.code) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker is added as a lifecycle observer of this fragment. A result without a uri, as
        // when nothing is picked, is dropped.
        val picker = ContentPickerObserver(
            requireActivity().activityResultRegistry,
            createPickerContract(getString(R.string.sns_gallery_type)),
        ) { _, uri -> uri?.let { viewModel.onFileSelected(it) } }
        lifecycle.addObserver(picker)
        this.picker = picker
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        status = TextView(context)
        languages = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SNSVideoIdentFragment.adapter
            addItemDecoration(BottomSpacingDecoration((8 * resources.displayMetrics.density).toInt()))
        }
        photo = ImageView(context)
        action = Button(context)
        camera = CameraPreview(context)
        takePhoto = Button(context).apply {
            text = "Take a photo"
            // The picture is taken from the preview when the button is clicked and handed straight
            // to onPhotoMade.
            setOnClickListener { viewModel.onPhotoMade(camera.takePicture()) }
        }
        pickFile = Button(context).apply {
            text = "Pick a file"
            // The current time in milliseconds is the launch input.
            setOnClickListener { picker?.launch(System.currentTimeMillis().toString()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(status)
            addView(languages)
            addView(photo)
            addView(action)
            // At density 2.0, the 160 dp camera preview is 320 px tall.
            addView(camera, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt()))
            addView(takePhoto)
            addView(pickFile)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scope = MainScope()
        // The listener is set with each new view and cleared in onDestroyView, so chat controller
        // events reach the view model only while a view exists.
        viewModel.chatController.listener = ChatControllerEventListener(this)
        scope.launch { collectChatMessages(viewModel.chatController) }
        scope.launch { viewModel.state.collect { render(it) } }
        // Languages are requested only on a fresh start. On recreation, the state flow's current
        // value redraws the screen instead.
        if (savedInstanceState == null) viewModel.requestAvailableLanguages()
    }

    override fun onStart() {
        super.onStart()
        // This is null until a call has been started. After connectWhenStarted it is kept, so each
        // later onStart runs the connection again.
        startServiceAndConnectToRoom?.invoke()
    }

    override fun onDestroyView() {
        scope.cancel()
        viewModel.chatController.listener = null
        super.onDestroyView()
    }

    /**
     * Hiding everything first means a control stays visible only if the branch for the current
     * state shows it again.
     */
    private fun render(state: SNSViewState) {
        languages.visibility = View.GONE
        photo.visibility = View.GONE
        action.visibility = View.GONE
        for (control in listOf(camera, takePhoto, pickFile)) control.visibility = View.GONE
        when (state) {
            // An empty state shows only a placeholder and no controls.
            SNSViewState.EmptyState -> status.text = "…"
            is SNSViewState.ResetState -> {
                status.text = "Choose the language of the call"
                // After a reset, the action asks for the languages again.
                showAction("Start the call") { viewModel.requestAvailableLanguages() }
            }
            is SNSViewState.LanguagesLoadedState -> {
                status.text = "Choose the language of the call"
                // The state is turned into rows. The Call action appears only once a current
                // language is set.
                adapter.items = LanguageSelection.stateOf(state).languages
                languages.visibility = View.VISIBLE
                if (state.currentLanguage != null) {
                    showAction("Call") { viewModel.startCall(::connectWhenStarted) }
                }
            }
            is SNSViewState.ContentState -> {
                // The status is built from the parts that are present, joined by newlines. For
                // example, a moderator name and step 2 with no image, picture request or error
                // give the two lines "Moderator: …" and "Step: 2". With every part null, the
                // status is "In the call". The picture request shows only while imageId is null,
                // with the document type appended when it is set.
                status.text = listOfNotNull(
                    state.participant?.moderatorName?.let { "Moderator: $it" },
                    state.step?.let { "Step: $it" },
                    state.imageId?.let { "Picture sent" },
                    state.screenshot?.takeIf { state.imageId == null }?.let { "The moderator asks for a picture" + (it.idDocType?.let { type -> " of $type" } ?: "") },
                    state.error?.let { "Error: ${it.message}" },
                ).joinToString("\n").ifEmpty { "In the call" }
                state.bitmap?.let {
                    photo.setImageBitmap(it)
                    photo.visibility = View.VISIBLE
                }
                // The state captured here is the one that onContentClick checks for an error.
                if (state.error != null) showAction("Retry", ClickDispatcher(CONTENT_CLICK, state, this))
                // Asked for a picture, the applicant takes or picks one until the server has it.
                if (state.screenshot != null && state.imageId == null) {
                    for (control in listOf(camera, takePhoto, pickFile)) control.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Setting a new listener replaces the old one, so only the latest action's click works.
     */
    private fun showAction(text: String, onClick: View.OnClickListener) {
        action.text = text
        action.setOnClickListener(onClick)
        action.visibility = View.VISIBLE
    }

    /**
     * Any earlier kept connection is replaced. It runs at once if the fragment is started or
     * resumed; otherwise the next onStart runs it.
     */
    private fun connectWhenStarted(accessToken: String, roomName: String) {
        val connect = ConnectToRoomPerformAfterServiceConnection(this, accessToken, roomName)
        startServiceAndConnectToRoom = connect
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) connect()
    }

    internal fun doStartServiceAndConnectToRoom(accessToken: String, roomName: String) {
        // Passes the token and room name on to the view model's connectToRoom.
        viewModel.connectToRoom(accessToken, roomName)
    }

    companion object {
        // ClickDispatcher's kinds past 7 go to onContentClick.
        private const val CONTENT_CLICK = 8

        /** A tap on the call's content: after an error, what failed (call, connection, upload) is done again. */
        @JvmStatic
        fun onContentClick(state: SNSViewState.ContentState, fragment: SNSVideoIdentFragment, view: View) {
            // A click when the state has no error does nothing.
            if (state.error != null) fragment.viewModel.retry()
        }

        /**
         * A dialog of this screen cancelled (DialogCancelListener kind 4). No dialog here makes that
         * kind, and what it did is not in this app's code: it does nothing.
         */
        @JvmStatic
        fun onDialogCancel(fragment: SNSVideoIdentFragment, dialog: android.content.DialogInterface) = Unit
    }
}
