package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.conversation.ConversationService
import chat.ConversationActivityRouter
import config.ConversationSettings
import conversation.ChatRouter
import conversation.ChatViewModel
import conversation.ConversationClickHandler
import conversation.ConversationViewModelFactory
import conversation.PermissionRequester
import conversation.R
import conversation.removeFormNotification
import conversation.setupConversationScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.ConversationScopeProvider
import permissions.PermissionCallback
import registry.ChannelListener
import registry.ListenerRegistry
import settings.ConversationSource
import setup.ConversationSetup
import state.ViewModelHolder

/**
 * The conversation screen, started by ConversationIntentFactory's intent (CREDENTIALS,
 * CONVERSATION_ID). Its parts come from the messaging component the app has made
 * (ConversationScopeProvider); without one the screen closes.
 */
class ConversationActivity : ComponentActivity() {
    /** The screen's runner, the permission answer, the shown conversations, the view model. */
    @JvmField var permissionRequester: PermissionRequester? = null
    @JvmField var permissionCallback: PermissionCallback = PermissionCallback { results ->
        // A permission refused shows the denied-permission bar; once granted, the camera or the picker opens.
        if (false in results.values) viewModel.uiState.value = viewModel.uiState.value.copy(showDeniedPermission = true)
        else permissionRequester?.openAttachment("android.permission.CAMERA" in results)
    }
    @JvmField var registry: ListenerRegistry = ListenerRegistry()
    lateinit var viewModel: ChatViewModel

    /** The conversation settings, the user's and the channel's colours, the scope, the app context. */
    @JvmField var conversationSource: ConversationSource? = null
    @JvmField var userColors: ConversationSettings? = null
    @JvmField var channelColors: ConversationSettings? = null
    lateinit var scope: CoroutineScope
    lateinit var appContext: Context
    /**
     * What opens the camera for a photo and the picker for a file of any type, registered
     * before the screen starts; PermissionRequester launches them and sends what they give.
     */
    @JvmField val takePicture: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { permissionRequester?.onPhoto(it) }
    @JvmField val getContent: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { permissionRequester?.onPicked(it) }
    @JvmField var z0: Any? = null
    @JvmField var A0: Any? = null
    @JvmField val router: Lazy<ConversationActivityRouter> = lazy { ChatRouter(this, 0).invoke() as ConversationActivityRouter }

    lateinit var screenView: ConversationScreenView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zuia_activity_conversation)
        screenView = findViewById<ConversationScreenView>(R.id.zuia_conversation_screen)!!
        lifecycleScope.launch { setupConversationScreen(this@ConversationActivity) }
        // Back closes the screen as the header's back does (ConversationClickHandler kind 1).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ConversationClickHandler(this@ConversationActivity, 1).invoke(if (::viewModel.isInitialized) viewModel.uiState.value.conversation?.id else null)
            }
        })
    }

    /** The conversation shown here is on screen again. */
    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) viewModel.uiState.value.conversation?.let { registry.listeners.add(ChannelListener(it.id)) }
    }

    /** The conversation shown here is no longer on screen (removeFormNotification). */
    override fun onPause() {
        super.onPause()
        if (::viewModel.isInitialized) lifecycleScope.launch { removeFormNotification(this@ConversationActivity) }
    }

    /** Takes the screen's parts from the messaging component and makes the view model. */
    suspend fun createViewModel() {
        val component = ConversationScopeProvider.get()?.messagingComponent ?: return finish()
        val service = component.components.conversationService.get() as ConversationService
        appContext = applicationContext
        registry = component.registry
        scope = lifecycleScope
        val source = component.source
        conversationSource = ConversationSource(source.title, source.title, source.title, source.description, source.logoUrl)
        val factory = ConversationViewModelFactory(
            conversationSource, ConversationSetup.create(this, conversationSource, channelColors, userColors), service, ViewModelHolder(), component.persistence,
            component.timestamps, registry, scope, intent.getStringExtra("CONVERSATION_ID"), this, intent.extras,
        )
        viewModel = ViewModelProvider(this, factory)[ChatViewModel::class.java]
    }

    @Deprecated("The platform's permission result")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionRequester.REQUEST_CODE) permissionRequester?.onPermissionsResult(permissions, grantResults)
    }

    companion object {
        const val TAG = "ConversationActivity"

        /** createViewModel of [activity] for a caller that passes its continuation. */
        @JvmStatic
        fun createViewModel(activity: ConversationActivity, cont: Continuation<Any?>): Any? =
            suspend { activity.createViewModel() }.startCoroutineUninterceptedOrReturn(cont)
    }
}
