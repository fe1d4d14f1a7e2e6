package viewmodel

import app.conversation.ConversationListener
import app.conversation.Event
import app.conversation.state.Action
import app.conversation.state.ActionHandler
import app.conversation.state.AddToSetCoroutine
import app.conversation.state.Continues
import app.conversation.state.ConversationResult
import app.conversation.state.PublishItemsCoroutine
import app.conversation.state.RemoveFromSetCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The conversation store: actions go through the reducer, and each result's events reach the
 * listeners inside the store's scope (a listener is in, or out, once the call returns); the result's
 * follow-up actions are dispatched in turn (the action that a result continues with gives the
 * outcome). It
 * handles the actions of a NetworkStateListener.
 */
class ViewModelHolder(
    private val scope: CoroutineScope,
    private val reducer: suspend (Action) -> ConversationResult
) : ActionHandler {
    @JvmField
    val listeners: MutableSet<ConversationListener> = HashSet()

    fun addListener(listener: ConversationListener) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = AddToSetCoroutine(this, listener, null) as suspend CoroutineScope.() -> Unit)
    }

    fun removeListener(listener: ConversationListener) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = RemoveFromSetCoroutine(this, listener, null) as suspend CoroutineScope.() -> Unit)
    }

    fun publish(events: List<*>) {
        for (event in events) {
            for (listener in listeners.toList()) listener.onEvent(event as Event)
        }
    }

    suspend fun dispatch(action: Action): Any? = fetch(action)

    override suspend fun handle(action: Action): Any? = dispatch(action)

    suspend fun fetch(action: Any?): ConversationResult {
        val result = reducer(action as Action)
        @Suppress("UNCHECKED_CAST")
        withContext(scope.coroutineContext, PublishItemsCoroutine(this, result, null) as suspend CoroutineScope.() -> Unit)
        for (next in result.participants) fetch(next)
        return if (result is Continues) fetch(result.followingAction) else result
    }
}
