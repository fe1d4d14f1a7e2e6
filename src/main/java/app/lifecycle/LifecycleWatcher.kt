package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Watches the process lifecycle: state is true while the app is started, false otherwise.
 */
class LifecycleWatcher : DefaultLifecycleObserver {
    @JvmField
    var state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onStart(owner: LifecycleOwner) {
        state.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        state.value = false
    }
}
