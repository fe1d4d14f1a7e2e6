// Stand-in for kotlinx-coroutines' MutableStateFlow(value) under the app's name: the real flow.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    @JvmStatic
    fun create(initial: Any?): MutableState = object : MutableState, MutableStateFlow<Any?> by MutableStateFlow(initial) {}
}
