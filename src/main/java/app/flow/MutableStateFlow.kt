package app.flow

import app.state.StateOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A state flow: the value lives in a served kotlinx state flow, and each collector holds one of
 * this flow's slots while it collects. A freed slot is taken again by the next collector.
 */
class MutableStateFlow<T>(initial: T) : StateOwner(), Flow<T> {
    private val state = kotlinx.coroutines.flow.MutableStateFlow(initial)
    private val slots = ArrayList<StateSlot>()

    var value: T
        get() = state.value
        set(value) {
            state.value = value
        }

    /** Sets [update] if the value is still [expect]; a null [expect] sets it whatever it is. */
    fun compareAndSet(expect: Any?, update: T): Boolean {
        if (expect == null) {
            state.value = update
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return state.compareAndSet(expect as T, update)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = synchronized(slots) {
            slots.firstOrNull { it.allocate(this) } ?: StateSlot().also { it.allocate(this); slots.add(it) }
        }
        try {
            state.collect(collector)
        } finally {
            synchronized(slots) { slot.free(this) }
        }
    }
}
