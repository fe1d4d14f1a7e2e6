// Stands in for kotlinx-coroutines' map, onStart and onCompletion operators under class names.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MappedFlow<T, R>(upstream: Flow<T>, transform: suspend (T) -> R) : Flow<R> by upstream.map(transform)

/**
 * The action comes in untyped and is cast without a check, unlike onStart, which takes a typed
 * action.
 */
@Suppress("UNCHECKED_CAST")
class StartFlow<T>(action: Any, upstream: Flow<T>) :
    Flow<T> by upstream.onStart(action as suspend FlowCollector<T>.() -> Unit)

class CompletionFlow(upstream: Flow<Any?>, action: suspend (FlowCollector<Any?>, Throwable?) -> Unit) :
    Flow<Any?> by upstream.onCompletion(action)
