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
    /** The screen's runner (D0), the permission answer (C0), the shown conversations (H), the view model (d0). */
    @JvmField var D0: PermissionRequester? = null
    @JvmField var C0: PermissionCallback = PermissionCallback { results ->
        // A permission refused shows the denied-permission bar; once granted, the camera or the picker opens.
        if (false in results.values) d0.uiState.value = d0.uiState.value.copy(showDeniedPermission = true)
        else D0?.openAttachment("android.permission.CAMERA" in results)
    }
    @JvmField var H: ListenerRegistry = ListenerRegistry()
    lateinit var d0: ChatViewModel

    /** The conversation settings (I), the user's (a0) and the channel's (b0) colours, the scope (G), the app context (c0). */
    @JvmField var I: ConversationSource? = null
    @JvmField var a0: ConversationSettings? = null
    @JvmField var b0: ConversationSettings? = null
    lateinit var G: CoroutineScope
    lateinit var c0: Context
    /**
     * What opens the camera for a photo (x0) and the picker for a file of any type (y0), registered
     * before the screen starts; PermissionRequester launches them and sends what they give.
     */
    @JvmField val x0: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { D0?.onPhoto(it) }
    @JvmField val y0: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { D0?.onPicked(it) }
    @JvmField var z0: Any? = null
    @JvmField var A0: Any? = null
    @JvmField val B0: Lazy<ConversationActivityRouter> = lazy { ChatRouter(this, 0).invoke() as ConversationActivityRouter }

    lateinit var screenView: ConversationScreenView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zuia_activity_conversation)
        screenView = findViewById<ConversationScreenView>(R.id.zuia_conversation_screen)!!
        lifecycleScope.launch { setupConversationScreen(this@ConversationActivity) }
        // Back closes the screen as the header's back does (ConversationClickHandler kind 1).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ConversationClickHandler(this@ConversationActivity, 1).invoke(if (::d0.isInitialized) d0.uiState.value.conversation?.id else null)
            }
        })
    }

    /** The conversation shown here is on screen again. */
    override fun onResume() {
        super.onResume()
        if (::d0.isInitialized) d0.uiState.value.conversation?.let { H.listeners.add(ChannelListener(it.id)) }
    }

    /** The conversation shown here is no longer on screen (removeFormNotification). */
    override fun onPause() {
        super.onPause()
        if (::d0.isInitialized) lifecycleScope.launch { removeFormNotification(this@ConversationActivity) }
    }

    /** Takes the screen's parts from the messaging component and makes the view model. */
    suspend fun e0() {
        val component = ConversationScopeProvider.get()?.messagingComponent ?: return finish()
        val service = component.components.conversationService.get() as ConversationService
        c0 = applicationContext
        H = component.registry
        G = lifecycleScope
        val source = component.source
        I = ConversationSource(source.title, source.title, source.title, source.description, source.logoUrl)
        val factory = ConversationViewModelFactory(
            I, ConversationSetup.create(this, I, b0, a0), service, ViewModelHolder(), component.persistence,
            component.timestamps, H, G, intent.getStringExtra("CONVERSATION_ID"), this, intent.extras,
        )
        d0 = ViewModelProvider(this, factory)[ChatViewModel::class.java]
    }

    @Deprecated("The platform's permission result")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionRequester.REQUEST_CODE) D0?.onPermissionsResult(permissions, grantResults)
    }

    companion object {
        const val E0 = "ConversationActivity"

        /** e0 of [activity] for a caller that passes its continuation. */
        @JvmStatic
        fun e0(activity: ConversationActivity, cont: Continuation<Any?>): Any? =
            suspend { activity.e0() }.startCoroutineUninterceptedOrReturn(cont)
    }
}
