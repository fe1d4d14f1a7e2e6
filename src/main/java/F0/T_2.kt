package F0

import app.coroutines.DataStoreHandle
import app.coroutines.ErrorState
import app.coroutines.Failure
import app.coroutines.State
import app.coroutines.TypedState
import app.coroutines.CallbackHandler
import app.coroutines.UpdateCancelHandler
import app.coroutines.UpdateRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * The data store core. Its value is read from [read] into the cache [g]; each update is an
 * [UpdateRequest] that one consumer in [scope] applies in turn, saving the new value through
 * [write]. When the scope ends, the state is a [Failure] and the updates still queued fail
 * through [UpdateCancelHandler].
 */
class T_2(
    private val read: suspend () -> Any?,
    private val write: suspend (Any?) -> Unit,
    scope: CoroutineScope,
) : DataStoreHandle {
    @JvmField
    val g = StateCache()

    private val coordinator = d0_2()
    private var version = 0
    /** The queue of updates, which CallbackHandler kind 0 closes and drains. */
    @JvmField
    val d = w9.g_2<UpdateRequest>()
    private val queue = d.channel

    private val data = flow {
        val start = g.k().let { if (it is TypedState || it is Failure) it else c(this@T_2, false) }
        when (start) {
            is TypedState -> emit(start.value)
            is ErrorState -> throw start.error
            else -> return@flow
        }
        emitAll(g.flow.takeWhile { it !is Failure }.dropWhile { it is TypedState && it.code <= start.code }.map {
            if (it is ErrorState) throw it.error
            (it as TypedState).value
        })
    }

    init {
        @Suppress("UNCHECKED_CAST")
        // The actor's completion (CallbackHandler kind 0): the state fails, then the queue closes and
        // each update left in it fails.
        scope.coroutineContext[Job]?.invokeOnCompletion(CallbackHandler({ cause: Throwable? ->
            g.update(Failure(cause ?: CancellationException("DataStore scope was cancelled")))
        }, this) as (Throwable?) -> Unit)
        scope.launch {
            for (request in queue) handleUpdate(request)
        }
    }

    override fun getData(): kotlinx.coroutines.flow.Flow<Any?> = object : kotlinx.coroutines.flow.Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) = data.collect(collector)
    }

    override suspend fun update(function2: Function2<Any?, Any?, Any?>): Any? {
        val ack = u9.r_2(null)
        val request = UpdateRequest(function2, ack, g.k(), coroutineContext)
        queue.trySend(request).onClosed { UpdateCancelHandler.INSTANCE.invoke(request, it) }
        return ack.await()
    }

    private suspend fun handleUpdate(request: UpdateRequest) {
        (request.scope as u9.r_2).completeWith(runCatching {
            val current = g.k().let { if (it is TypedState) it else c(this, true) }
            if (current is ErrorState) throw current.error
            val value = (current as TypedState).value
            @Suppress("UNCHECKED_CAST")
            val newValue = withContext(request.context) { (request.transform as suspend (Any?) -> Any?)(value) }
            if (newValue != value) h(true, newValue)
            newValue
        })
    }

    /** Reads the stored value. */
    suspend fun f(): Any? = read()

    /** Saves [newData] as the next version, and puts it in the cache if [updateCache]. */
    suspend fun h(updateCache: Boolean, newData: Any?): Int = coordinator.b {
        write(newData)
        version++
        if (updateCache) g.update(TypedState(newData.hashCode(), version, newData))
        version
    } as Int

    companion object {
        /** Reads the state and puts it in the cache; a failed read gives an [ErrorState]. */
        @JvmStatic
        suspend fun c(store: T_2, requireLock: Boolean): State {
            val state = try {
                (if (requireLock) store.coordinator.b { d(store, true) } else store.coordinator.c { locked -> d(store, locked) }) as State
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(store.version, e)
            }
            store.g.update(state)
            return state
        }

        /** The stored value as a state of the current version. */
        @JvmStatic
        suspend fun d(store: T_2, hasLock: Boolean): State {
            val value = store.f()
            return TypedState(value.hashCode(), store.version, value)
        }
    }
}
