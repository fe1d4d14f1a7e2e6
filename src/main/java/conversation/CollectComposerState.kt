/*
 * Collects the holder's lifecycle observer state, maps each value to composer actions and applies
 * them; the cast to AppLifecycleObserver throws otherwise.
 */
package conversation

import appstate.AppLifecycleObserver
import state.ViewModelHolder

internal suspend inline fun collectComposerState(holder: ViewModelHolder, conversationId: String) {
    val baseState = holder.observer as AppLifecycleObserver
    baseState.state.collect { flowState ->
        val composerActions = holder.mapComposerState(flowState, conversationId)
        holder.updateComposerState(composerActions, conversationId)
    }
}
