package F0

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The data store's coordinator: one lock around its reads and writes. */
class StoreCoordinator {
    private val mutex = Mutex()

    /** Runs [block] holding the lock, waiting for it if need be. */
    suspend fun lock(block: suspend () -> Any?): Any? = mutex.withLock { block() }

    /** Runs [block] at once, told whether it got the lock. */
    suspend fun tryLock(block: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }
}
