package conversation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.i
import androidx.lifecycle.lifecycleScope
import appstate.AppLifecycleObserver
import composer.MessageComposerView
import kotlinx.coroutines.flow.MutableStateFlow
import state.ViewModelHolder
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

internal suspend fun setupConversationScreen(activity: ConversationActivity) {
    activity.e0()
    if (activity.isFinishing) return
    val composerView = activity.findViewById<MessageComposerView>(R.id.zuia_composer)
    val conversationActivityRouter = activity.B0.value
    val baseState = AppLifecycleObserver()
    val coroutineScope = activity.lifecycleScope
    // Starts false. The holder below reads this same observer's flow.
    baseState.state = MutableStateFlow(false)
    ProcessLifecycleOwner.get().lifecycle.addObserver(baseState)
    val listenerRegistry = activity.H
    val viewModel = activity.d0
    // The holder is fully populated before PermissionRequester receives it.
    val formState = ViewModelHolder()
    formState.observer = baseState
    formState.viewModel = viewModel
    formState.lifecycleCoroutineScope = activity.lifecycleScope
    formState.listenerRegistry = listenerRegistry
    formState.scope = activity.G
    val appContext = activity.c0
    // D0 is assigned before the start coroutine is registered. observeConversationFlow reads D0
    // with !! and throws if it is still null.
    activity.D0 = PermissionRequester(
        composerView,
        activity.x0,
        activity.y0,
        activity.z0,
        activity.A0,
        conversationActivityRouter,
        coroutineScope,
        formState,
        listenerRegistry,
        viewModel,
        appContext
    )
    activity.lifecycle.i(
        Lifecycle.State.STARTED,
        ConversationStartCoroutine(activity, null)
    )
}
