// Stands in for kotlinx-coroutines' Flow.first() under a shortened name.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<T>.l(): T = first()
