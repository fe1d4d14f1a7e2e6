/*
 * Wires the conversation screen once the view model exists. It sets up a process-lifecycle
 * observer, a ViewModelHolder that shares the activity's scopes, registry and view model, and a
 * PermissionRequester around the composer view. At the end it passes ConversationStartCoroutine to
 * the activity lifecycle's i call with the STARTED state.
 */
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
    activity.createViewModel()
    // Nothing is wired when the activity is already finishing after createViewModel.
    if (activity.isFinishing) return
    val composerView = activity.findViewById<MessageComposerView>(R.id.zuia_composer)
    val conversationActivityRouter = activity.router.value
    val baseState = AppLifecycleObserver()
    val coroutineScope = activity.lifecycleScope
    // The state starts at false and is assigned before addObserver, which can deliver lifecycle
    // events at once.
    baseState.state = MutableStateFlow(false)
    ProcessLifecycleOwner.get().lifecycle.addObserver(baseState)
    val listenerRegistry = activity.registry
    val viewModel = activity.viewModel
    val formState = ViewModelHolder()
    // The holder's fields are read by PermissionRequester, and collectComposerState casts observer
    // back to AppLifecycleObserver.
    formState.observer = baseState
    formState.viewModel = viewModel
    formState.lifecycleCoroutineScope = activity.lifecycleScope
    formState.listenerRegistry = listenerRegistry
    formState.scope = activity.scope
    val appContext = activity.appContext
    // permissionRequester is assigned before the start coroutine is registered. observeConversationFlow reads permissionRequester
    // with !! and throws if it is still null.
    activity.permissionRequester = PermissionRequester(
        composerView,
        activity.takePicture,
        activity.getContent,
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
