package appstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app is in the foreground ([state] true from start to stop of the process). */
class AppLifecycleObserver : DefaultLifecycleObserver {
    var state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onStart(owner: LifecycleOwner) {
        state.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        state.value = false
    }
}
