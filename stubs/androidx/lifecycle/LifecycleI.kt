// Stands in for lifecycle-runtime-ktx's repeatOnLifecycle under a shortened name (i); the block is
// a suspend lambda (SuspendLambda) of the scope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
suspend fun Lifecycle.i(state: Lifecycle.State, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>) =
    repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
