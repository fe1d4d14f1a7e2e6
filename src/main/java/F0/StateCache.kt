package F0

import app.coroutines.Failure
import app.coroutines.NoValueState
import app.coroutines.State
import app.coroutines.TypedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The data store's state in memory. A [Failure] is final; a read value stays unless a newer
 * version replaces it.
 */
class StateCache {
    val flow = MutableStateFlow<State>(NoValueState.NONE)

    /** The current state. */
    fun currentState(): State = flow.value

    fun update(state: State) {
        flow.update { cached ->
            when {
                cached is Failure -> cached
                cached is TypedState && state.version <= cached.version -> cached
                else -> state
            }
        }
    }
}
