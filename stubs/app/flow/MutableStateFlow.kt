// Stands in for kotlinx-coroutines' MutableStateFlow (StateFlowImpl) under the name the app uses:
// o is its updateState (a null expected value sets the value unconditionally).
package app.flow

class MutableStateFlow<T>(initial: T) :
    kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(initial) {
    @Suppress("UNCHECKED_CAST")
    fun o(expect: Any?, update: T): Boolean =
        if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
}
