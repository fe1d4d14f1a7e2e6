package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config.ConversationsSource
import app.conversation.ConversationService
import app.conversations.ConversationRepository
import app.filter.ConversationFilter
import app.tracking.SeenTracker
import app.usecase.ConversationUseCase
import channel.ChannelConfig
import B1.ConversationsListCallbacksBuilder
import conversations.list.ConversationsEventCollector
import conversations.list.ConversationsListCallbacks
import conversations.list.ConversationsListScreenState
import conversations.list.ConversationsListSuspendLambda
import conversations.list.ConversationsViewModel
import conversations.list.ConversationsViewModelFactory
import conversations.list.IntentExtras
import conversations.list.bindConversationsList
import conversations.list.initializeConversationsList
import filepicker.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ChatDetails

/**
 * The conversations list. Its parts are injected (ConversationScopeProvider) when the screen starts;
 * without them the screen closes.
 */
class ConversationsListActivity : ComponentActivity() {
    lateinit var service: ConversationService
    lateinit var repository: ConversationRepository
    lateinit var source: ConversationsSource
    lateinit var seenTracker: SeenTracker

    /** The view model, its filter, use case and the permissions it asks for. */
    internal lateinit var viewModel: ConversationsViewModel
    lateinit var filter: ConversationFilter
    lateinit var useCase: ConversationUseCase
    var permissions: List<Any?> = emptyList()

    /** The colours: the messaging settings', the user's dark and light ones. */
    var colors: ChatDetails? = null
    var darkColors: ChatDetails? = null
    var lightColors: ChatDetails? = null

    lateinit var screenView: ConversationsListScreenView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conversations_list_activity)
        intent.getStringExtra(IntentExtras.CREDENTIALS_EXTRA)?.let { IntentExtras.launchSettings = ChannelConfig(it.removePrefix("channelKey=")) }
        screenView = requireViewById(R.id.conversations_list_screen)
        lifecycleScope.launch { initializeConversationsList() }
    }

    /** Back from the conversation just created: the create button is idle again. */
    override fun onRestart() {
        super.onRestart()
        if (::viewModel.isInitialized && viewModel.state.value.createConversationState == 2) viewModel.state.value = viewModel.state.value.copy(createConversationState = 4)
    }

    private var boundViewModel: ConversationsViewModel? = null

    /** The answer to the permissions asked for on create (any answer) goes to the view model's permission collector. */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        lifecycleScope.launch {
            ConversationsEventCollector(viewModel, 1).emit(results.map { PermissionStatus(it.key, it.value, ActivityCompat.shouldShowRequestPermissionRationale(this@ConversationsListActivity, it.key)) })
        }
    }

    /** From now on each state of [viewModel] is shown with its actions; create first asks for the permissions. */
    internal fun bindState(viewModel: ConversationsViewModel) {
        boundViewModel = viewModel
        screenView.onCreateConversation = { permissionRequest.launch(viewModel.conversationsList.map { it as String }.toTypedArray()) }
    }

    /** Shows [state] with the bound view model's actions. */
    fun render(state: ConversationsListScreenState) {
        val viewModel = boundViewModel ?: return
        val builder = ConversationsListCallbacksBuilder()
        builder.onRetry = viewModel.onRetryClick
        builder.onBack = { finish() }
        builder.onSelect = viewModel.onNavigate
        builder.onRefresh = viewModel.onRefresh
        builder.onMessage = { _: Any? -> viewModel.onRetryClick() }
        builder.onLoad = { viewModel.reloadIfStale() }
        builder.onClose = { finish() }
        builder.viewState = state
        screenView.render(ConversationsListCallbacks(builder))
    }

    /** The conversation screen, for [conversationId] or (null) the user's default conversation. */
    fun conversationIntent(conversationId: String?): Intent {
        val intent = Intent().setClassName(this, CONVERSATION_ACTIVITY)
        intent.putExtra(IntentExtras.CREDENTIALS_EXTRA, getIntent().getStringExtra(IntentExtras.CREDENTIALS_EXTRA))
        if (conversationId != null) intent.putExtra("CONVERSATION_ID", conversationId)
        return intent
    }

    companion object {
        const val CONVERSATION_ACTIVITY = "zendesk.messaging.android.internal.conversationscreen.ConversationActivity"

        /** Once injected: makes the view model, binds it to the screen and starts the screen's coroutine; else closes. */
        @JvmStatic
        suspend fun start(activity: ConversationsListActivity) {
            if (!activity::service.isInitialized) {
                activity.finish()
                return
            }
            val factory = ConversationsViewModelFactory(
                activity.source, activity.colors, activity.service, activity, Dispatchers.IO, activity.repository, activity.seenTracker,
            )
            activity.viewModel = ViewModelProvider(activity, factory)[ConversationsViewModel::class.java]
            activity.bindConversationsList()
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(block = ConversationsListSuspendLambda(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
