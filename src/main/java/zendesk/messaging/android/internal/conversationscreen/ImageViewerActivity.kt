/*
 * Loads the image named by the IMAGE_URI extra into the image view as soon as the layout is set.
 * It then builds the chat view model in a coroutine on the activity's lifecycle scope, using the
 * messaging component held by ConversationScopeProvider. Unless the activity is already finishing,
 * it then passes a start coroutine to the lifecycle for the STARTED state. createViewModel
 * finishes the activity when there is no component, and the isFinishing check keeps the rest from
 * running in that case. The companion's createViewModel lets callers that hold an explicit
 * Continuation run the suspend member.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.i
import androidx.lifecycle.lifecycleScope
import app.conversation.ConversationService
import cache.UiPersistenceStore
import config.ConversationSettings
import images.ImageLoads
import conversation.ChatViewModel
import conversation.ConversationViewModelFactory
import conversation.ImageViewerStartCoroutine
import conversation.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import messaging.ConversationScopeProvider
import registry.ListenerRegistry
import settings.ConversationSource
import setup.ConversationSetup
import state.ViewModelHolder
import tracking.MessageTimestampTracker

/**
 * Shows one image of a conversation (extra IMAGE_URI) under a toolbar in the conversation's
 * colours; its view model is the conversation screen's.
 */
class ImageViewerActivity : ComponentActivity() {
    lateinit var viewModel: ChatViewModel
    @JvmField var conversationSource: ConversationSource? = null
    @JvmField var userColors: ConversationSettings? = null
    @JvmField var channelColors: ConversationSettings? = null

    lateinit var toolbar: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zuia_activity_image_viewer)
        toolbar = findViewById<TextView>(R.id.zuia_image_viewer_toolbar)!!
        // With no IMAGE_URI extra nothing is loaded, and the image view stays as inflated.
        intent.getStringExtra(IMAGE_URI)?.let { ImageLoads.load(findViewById<ImageView>(R.id.zuia_image_viewer_image)!!, Uri.parse(it), null) }
        lifecycleScope.launch {
            createViewModel()
            // createViewModel may already have called finish(), and then nothing more is started.
            if (!isFinishing) lifecycle.i(Lifecycle.State.STARTED, ImageViewerStartCoroutine(this@ImageViewerActivity, null))
        }
    }

    /** Takes the view model's parts from the messaging component, as the conversation screen does. */
    suspend fun createViewModel() {
        // With no provider or component this finishes and returns, so viewModel stays
        // uninitialised, and reading it afterwards would throw.
        val component = ConversationScopeProvider.get()?.messagingComponent ?: return finish()
        val service = component.components.conversationService.get() as ConversationService
        val source = component.source
        // The source's title fills the first three slots, and its description and logo URL fill
        // the last two.
        conversationSource = ConversationSource(source.title, source.title, source.title, source.description, source.logoUrl)
        val factory = ConversationViewModelFactory(
            conversationSource, ConversationSetup.create(this, conversationSource, channelColors, userColors), service, ViewModelHolder(), UiPersistenceStore(),
            MessageTimestampTracker(), ListenerRegistry(), lifecycleScope, intent.getStringExtra("CONVERSATION_ID"), this, intent.extras,
        )
        // ViewModelProvider returns the ChatViewModel already kept for this activity when there is
        // one; the factory is used only to create the first instance.
        viewModel = ViewModelProvider(this, factory)[ChatViewModel::class.java]
    }

    companion object {
        const val IMAGE_URI = "IMAGE_URI"

        /**
         * Runs the member createViewModel under the given continuation; it returns
         * COROUTINE_SUSPENDED if the member suspends, else the member's result.
         */
        @JvmStatic
        fun createViewModel(activity: ImageViewerActivity, cont: Continuation<Any?>): Any? =
            suspend { activity.createViewModel() }.startCoroutineUninterceptedOrReturn(cont)
    }
}
