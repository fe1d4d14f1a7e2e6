package appstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * Android's part as the app's process starts, which Robolectric leaves out: the manifest's
 * androidx.startup provider is created, and starts the process lifecycle (ProcessLifecycleInitializer).
 * Robolectric keeps a library's statics from one test to the next, where Android starts a new
 * process: androidx.startup's initializer and the process lifecycle's activity counts start anew.
 */
fun startAppProcess() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val owner = ProcessLifecycleOwner.get()
    for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixrevan.sns.androidx-startup")
}

/** The process ends with the test: a test after it that starts no process finds its lifecycle stopped. */
fun endAppProcess() {
    (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
}
