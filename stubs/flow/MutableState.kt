// Stand-in for kotlinx-coroutines' MutableStateFlow under the app's name: extends it.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

interface MutableState : MutableStateFlow<Any?>
