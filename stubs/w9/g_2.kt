// Stands in for kotlinx-coroutines' BufferedChannel under a shortened name, whose close and
// tryReceive Java can't call (internal or name-mangled): hands on to an unlimited Channel of its own.
package w9

import kotlinx.coroutines.channels.Channel

class g_2<E>(@JvmField val b: ((E) -> Unit)? = null) {
    @JvmField
    val channel = Channel<E>(Channel.UNLIMITED, onUndeliveredElement = b)

    /** Closes the channel with [cause] (cancelled: its elements dropped too). */
    fun i(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) channel.cancel(cause?.let { kotlinx.coroutines.CancellationException(it.message, it) }).let { true } else channel.close(cause)

    /** The next element, or [m_2.FAILED] when there is none. */
    fun e(): Any? = channel.tryReceive().let { if (it.isSuccess) it.getOrThrow() else m_2.FAILED }
}

/** A receive that found no element (kotlinx's ChannelResult.Failed). */
class m_2 private constructor() {
    companion object {
        @JvmField
        val FAILED = m_2()
    }
}
